// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;

public class ItemEntity {
    private final ItemStack stack;
    public int pickupDelay = 40;

    public ItemEntity(ItemStack stack) { this.stack = stack; }

    public ItemStack m_32055_() { return stack; }

    public void m_32061_() { pickupDelay = 0; }
}
