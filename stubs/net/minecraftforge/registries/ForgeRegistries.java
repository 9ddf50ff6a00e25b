// Stand-in for Forge's item registry: the game knows an item for every id.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistries ITEMS = new ForgeRegistries();

    public Item getValue(ResourceLocation id) { return new Item(id.id()); }
}
