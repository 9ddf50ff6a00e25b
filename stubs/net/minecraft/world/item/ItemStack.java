// Stand-in for Minecraft's ItemStack: one item, or none for the empty stack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public record ItemStack(Item item) {
    public static final ItemStack f_41583_ = new ItemStack(null);

    public boolean m_41619_() { return item == null; }

    public Item m_41720_() { return item; }

    public ItemStack m_41777_() { return new ItemStack(item); }

    public Component m_41611_() { return Component.m_237113_(item.id()); }
}
