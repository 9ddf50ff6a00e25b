// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public record ItemStack(Item item, int count) {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    public boolean m_41619_() { return item == null || count <= 0; }

    public Item m_41720_() { return item; }

    public ItemStack m_41777_() { return new ItemStack(item, count); }

    public Component m_41611_() { return Component.m_237113_(item.id()); }
}
