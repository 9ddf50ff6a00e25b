// Stand-in for Curios' ICurioStacksHandler: the slots of one type; getStacks() gives these same slots.
package top.theillusivec4.curios.api.type.inventory;

import java.util.List;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ICurioStacksHandler {
    private final List<ItemStack> stacks;

    public ICurioStacksHandler(int slots) { stacks = Inventory.slots(slots); }

    public int getSlots() { return stacks.size(); }

    public ICurioStacksHandler getStacks() { return this; }

    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
}
