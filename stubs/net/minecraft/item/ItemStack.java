// Stand-in for Minecraft's ItemStack: an item with a count and a meta value.
package net.minecraft.item;

public class ItemStack {
    public final Item item;
    public final int count;
    public final int meta;
    
    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }
}
