package com.example.examplemod;

import static org.junit.Assert.*;

import com.electronwill.nightconfig.toml.TomlFormat;
import java.util.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import org.junit.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class RestrictedPickupTest {
    final Player player = new Player();
    final List<ItemStack> main = player.m_150109_().f_35974_;

    static void load(String toml) {
        ModConfig.SPEC.setConfig(TomlFormat.instance().createParser().parse(toml));
        ModConfig.onLoad(new ModConfigEvent());
    }

    static Item item(String id) { return new Item("minecraft:" + id); }

    static ItemStack stack(String id) { return new ItemStack(item(id), 1); }

    ICurioStacksHandler rings() {
        CuriosApi.HANDLERS.put(player, new ICuriosItemHandler());
        CuriosApi.HANDLERS.get(player).getCurios().put("ring", new ICurioStacksHandler(2));
        return CuriosApi.HANDLERS.get(player).getCurios().get("ring");
    }

    boolean pickUp(String id) {
        EntityItemPickupEvent event = new EntityItemPickupEvent(player, new ItemEntity(stack(id)));
        ItemPickupHandler.onItemPickup(event);
        return !event.isCanceled();
    }

    @Test
    public void configListsBecomeItemSets() {
        load("restrictionGroups = ['shield=bow, crossbow', 'minecraft:shield=arrow', 'apple']");
        assertEquals(Set.of(), ModConfig.nonStackableItems);
        assertEquals(Map.of(item("shield"), Set.of(item("bow"), item("crossbow"), item("arrow"))), ModConfig.restrictionGroups);
        load("nonStackableItems = ['totem', 3]");
        assertEquals(Set.of(item("totem")), ModConfig.nonStackableItems);
    }

    @Test
    public void heldListedItemBlocksEveryPickup() {
        load("nonStackableItems = ['totem']");
        assertTrue(pickUp("apple"));
        main.set(5, stack("totem"));
        assertFalse(pickUp("apple"));
        assertEquals(List.of("Cannot pick up minecraft:apple while having minecraft:totem"), player.messages);
    }

    @Test
    public void restrictionGroupBlocksOnlyItsItemsInAnySlot() {
        load("restrictionGroups = ['shield=bow']");
        rings().setStackInSlot(1, stack("shield"));
        assertTrue(pickUp("apple"));
        assertFalse(pickUp("bow"));
    }

    @Test
    public void tickKeepsTheLastListedItemAndDropsTheRest() {
        load("nonStackableItems = ['totem', 'elytra']");
        main.set(0, stack("totem"));
        player.m_150109_().f_35976_.set(0, stack("elytra"));
        ICurioStacksHandler rings = rings();
        rings.setStackInSlot(0, stack("totem"));
        ItemPickupHandler.onPlayerTick(new PlayerTickEvent(Phase.END, player));
        assertEquals(List.of(), player.dropped);
        ItemPickupHandler.onPlayerTick(new PlayerTickEvent(Phase.START, player));
        assertEquals(List.of("Dropped conflicting item: minecraft:totem", "Dropped conflicting item: minecraft:elytra"),
                player.messages);
        assertEquals(0, player.dropped.get(1).pickupDelay);
        assertEquals(List.of(ItemStack.f_41583_, stack("totem")), List.of(main.get(0), rings.getStackInSlot(0)));
    }
}
