/*
 * Drives the mod through Game. Every test starts the mod with a TOML config string, builds a
 * player with items in named slots, and then checks pickups, the parsed config collections, or
 * what a tick drops and reports.
 */
package com.example.examplemod;

import static net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus.FORGE;
import static org.junit.Assert.*;

import example.Game;
import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.TickEvent.*;
import org.junit.Test;

// Runs the mod as the game's stand-in does.
public class RestrictedPickupTest {
    /**
     * Builds the same record the registry stub returns for a bare id, so it compares equal to the
     * items in the parsed config.
     */
    static Item item(String id) { return new Item("minecraft:" + id); }

    @Test
    public void startedModBlocksListedPickupsWhileAListedItemIsHeld() throws Exception {
        Game.start("nonStackableItems = ['totem', 'elytra']");
        assertTrue(Game.pickedUp(Game.player(), "elytra"));
        Player player = Game.player("main:5=totem");
        assertTrue(Game.pickedUp(player, "apple"));
        assertFalse(Game.pickedUp(player, "elytra"));
        assertEquals(List.of("Cannot pick up minecraft:elytra while having minecraft:totem"), player.messages);
    }

    @Test
    public void configListsBecomeItemSets() throws Exception {
        // The number 3 fails the string check and 'apple' has no '=', so both are left out, while
        // the two shield entries merge into one set.
        Game.start("nonStackableItems = ['totem', 3]\nrestrictionGroups = ['shield=bow, crossbow', 'shield=arrow', 'apple']");
        assertEquals(Set.of(item("totem")), ModConfig.nonStackableItems);
        assertEquals(Map.of(item("shield"), Set.of(item("bow"), item("crossbow"), item("arrow"))), ModConfig.restrictionGroups);
        // An empty config falls back to the empty defaults, and the collections from the previous
        // start are replaced.
        Game.start("");
        assertEquals(List.of(Set.of(), Map.of()), List.of(ModConfig.nonStackableItems, ModConfig.restrictionGroups));
    }

    @Test
    public void restrictionGroupBlocksOnlyItsItemsInAnySlot() throws Exception {
        Game.start("restrictionGroups = ['shield=bow']");
        // "ring" is not main, armor or offhand, so Game puts the shield in a curio slot.
        Player player = Game.player("ring:1=shield");
        assertTrue(Game.pickedUp(player, "apple"));
        assertFalse(Game.pickedUp(player, "bow"));
    }

    @Test
    public void tickKeepsTheLastListedItemAndDropsTheRest() throws Exception {
        Game.start("nonStackableItems = ['totem', 'elytra']");
        Player player = Game.player("main:0=totem", "offhand:0=elytra", "ring:0=totem");
        // The END phase leaves the player untouched, and only the START tick below drops the
        // conflicting items.
        Game.post(FORGE, new PlayerTickEvent(Phase.END, player));
        assertEquals(List.of(), player.dropped);
        Game.post(FORGE, new PlayerTickEvent(Phase.START, player));
        assertEquals(List.of("Dropped conflicting item: minecraft:totem", "Dropped conflicting item: minecraft:elytra"),
                player.messages);
        // The second dropped entity has a delay of 0, not the stub's starting 40, so the handler
        // cleared it.
        assertEquals(0, player.dropped.get(1).pickupDelay);
        // Main slot 0 held the first totem, and it is now empty.
        assertTrue(player.m_150109_().f_35974_.get(0).m_41619_());
    }
}
