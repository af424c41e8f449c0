// Stand-in for NTM's HazardSystem: keeps each registration and applies no game effects.
package com.hbm.hazard;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class HazardSystem {
    public static final Map<ItemStack, HazardData> registrations = new LinkedHashMap<>();
    
    public static void register(ItemStack stack, HazardData data) {
        registrations.put(stack, data);
    }
}
