// Stand-in for Minecraft's player Inventory: 36 main slots, 4 armor, 1 offhand.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = slots(36), f_35975_ = slots(4), f_35976_ = slots(1);

    public static List<ItemStack> slots(int count) { return new ArrayList<>(Collections.nCopies(count, ItemStack.f_41583_)); }
}
