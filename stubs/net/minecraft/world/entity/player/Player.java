// Stand-in for Minecraft's Player: its inventory, what it dropped and the messages it was shown.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();
    public final List<ItemEntity> dropped = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();

    public Inventory m_150109_() { return inventory; }

    /**
     * Both flags are ignored and nothing enters a world, unlike Minecraft.
     */
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeName) {
        dropped.add(new ItemEntity(stack));
        return dropped.get(dropped.size() - 1);
    }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message.getString()); }
}
