// Stand-in for Curios' ICurioStacksHandler: the slots of one type; getStacks() gives these same slots.
package top.theillusivec4.curios.api.type.inventory;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record ICurioStacksHandler(List<ItemStack> stacks) {
    public int getSlots() { return stacks.size(); }

    public ICurioStacksHandler getStacks() { return this; }

    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
}
