// Stand-in for Minecraft's Item: a small registry of vanilla items, looked up by registry name.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    private static final Map<String, Item> REGISTRY = new HashMap<>();
    
    static {
        // Only these twelve items exist here, whereas the game registers every item.
        for (String name : new String[] {"blaze_rod", "pumpkin", "coal", "gunpowder", "redstone", "glowstone_dust",
                "snowball", "iron_helmet", "diamond_helmet", "leather_helmet", "golden_helmet", "chainmail_helmet"}) {
            REGISTRY.put("minecraft:" + name, new Item("minecraft:" + name));
        }
    }
    
    private final String name;
    
    private Item(String name) {
        this.name = name;
    }
    
    // The game's look-up of an item by registry name; null for a name it does not know
    public static Item func_111206_d(String name) {
        return REGISTRY.get(name);
    }
    
    @Override
    public String toString() {
        return name;
    }
}
