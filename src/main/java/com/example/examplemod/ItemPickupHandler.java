/*
 * Enforces item limits on a player in two ways: a pickup is cancelled when any held stack
 * conflicts with the incoming item, and on each tick every stack listed in
 * ModConfig.nonStackableItems except one is dropped. Both handlers scan the same four slot groups
 * in the same order: the f_35974_ list, the f_35975_ list, index 0 of f_35976_, then every Curios
 * slot when the player has a Curios handler. ModConfig's nonStackableItems and restrictionGroups
 * decide every outcome. The tick handler gives the kept stack's position to
 * removeConflictingItems, which drops and clears all other listed stacks through dropItem.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

@Mod.EventBusSubscriber(modid = "restrictedpickup", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ItemPickupHandler {
    /**
     * Emptied at the start of each player tick's START phase.
     */
    private static final Set<Item> checkedItems = new HashSet<>();

    /**
     * Stops at the first conflicting slot found, so the player gets exactly one message naming
     * that slot's stack, even if several held stacks conflict.
     */
    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        // Any held item listed in nonStackableItems blocks pickups of listed items;
        // restrictionGroups only adds extra blocks for other held items.
        Player player = event.getEntity();
        // The picked-up stack is kept for its display name in the message, while its Item is what
        // the restriction rules compare.
        ItemStack pickedUpStack = event.getItem().m_32055_();
        Item pickedUpItem = pickedUpStack.m_41720_();

        // Check main inventory for restrictions
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (isRestricted(stack, pickedUpItem)) {
                // Cancelling the event leaves the item on the ground; the return then skips the
                // remaining slot groups.
                event.setCanceled(true);
                sendConflictMessage(player, pickedUpStack, stack);
                return;
            }
        }

        // Check armor slots
        for (ItemStack stack : player.m_150109_().f_35975_) {
            if (isRestricted(stack, pickedUpItem)) {
                event.setCanceled(true);
                sendConflictMessage(player, pickedUpStack, stack);
                return;
            }
        }

        // Check offhand
        if (isRestricted(player.m_150109_().f_35976_.get(0), pickedUpItem)) {
            // Only index 0 of f_35976_ is checked.
            event.setCanceled(true);
            sendConflictMessage(player, pickedUpStack, player.m_150109_().f_35976_.get(0));
            return;
        }

        // Check Curios accessories
        Optional<ICuriosItemHandler> curiosHandler = CuriosApi.getCuriosHelper().getCuriosHandler(player).resolve();
        // With no Curios handler for this player, the accessory slots are skipped and the pickup
        // is allowed if nothing above conflicted.
        if (curiosHandler.isPresent()) {
            Map<String, ICurioStacksHandler> curios = curiosHandler.get().getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler handler = entry.getValue();
                for (int i = 0; i < handler.getSlots(); i++) {
                    ItemStack stack = handler.getStacks().getStackInSlot(i);
                    if (isRestricted(stack, pickedUpItem)) {
                        event.setCanceled(true);
                        sendConflictMessage(player, pickedUpStack, stack);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Keeps one listed stack per player and drops the rest, even when the stacks came in by some
     * route other than a pickup, such as being moved between slots.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Tick events fire in both START and END phases, so this filter keeps the scan to once per
        // tick.
        if (event.phase != TickEvent.Phase.START) return;

        Player player = event.player;
        checkedItems.clear();

        // Find the last non-stackable item in slot order
        ItemStack mostRecentNonStackable = null;
        // The type code and index, plus the curio id for type 3, together identify the single slot
        // that removeConflictingItems must skip.
        int mostRecentSlotType = -1; // 0=inventory, 1=armor, 2=offhand, 3=curio
        // Curio slot indices restart at 0 for each curio id, so the id is needed to tell apart two
        // slots with the same index.
        String mostRecentCurioId = null;
        int mostRecentSlotIndex = -1;

        // Check inventory
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().f_35974_.get(i);
            if (isNonStackable(stack)) {
                // Each match overwrites the previous one, so the kept stack is the last match in
                // scan order, not the newest by time. Example: listed stacks in f_35974_ slot 3
                // and f_35975_ slot 1 leave type 1, index 1 as the keeper.
                mostRecentNonStackable = stack;
                mostRecentSlotType = 0;
                mostRecentSlotIndex = i;
            }
        }

        // Check armor
        for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
            ItemStack stack = player.m_150109_().f_35975_.get(i);
            if (isNonStackable(stack)) {
                mostRecentNonStackable = stack;
                mostRecentSlotType = 1;
                mostRecentSlotIndex = i;
            }
        }

        // Check offhand
        if (isNonStackable(player.m_150109_().f_35976_.get(0))) {
            mostRecentNonStackable = player.m_150109_().f_35976_.get(0);
            mostRecentSlotType = 2;
            mostRecentSlotIndex = 0;
        }

        // Check Curios
        Optional<ICuriosItemHandler> curiosHandler = CuriosApi.getCuriosHelper().getCuriosHandler(player).resolve();
        if (curiosHandler.isPresent()) {
            Map<String, ICurioStacksHandler> curios = curiosHandler.get().getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler handler = entry.getValue();
                for (int i = 0; i < handler.getSlots(); i++) {
                    ItemStack stack = handler.getStacks().getStackInSlot(i);
                    if (isNonStackable(stack)) {
                        mostRecentNonStackable = stack;
                        mostRecentSlotType = 3;
                        mostRecentCurioId = entry.getKey();
                        mostRecentSlotIndex = i;
                    }
                }
            }
        }

        // If we found a non-stackable item, remove all other non-stackable items
        if (mostRecentNonStackable != null) {
            // If no listed stack is held, nothing is removed.
            removeConflictingItems(player, mostRecentNonStackable, mostRecentSlotType, mostRecentCurioId, mostRecentSlotIndex);
        }
    }

    private static boolean isNonStackable(ItemStack stack) {
        // Stacks for which m_41619_ is true are never counted, whatever their item.
        return !stack.m_41619_() && ModConfig.nonStackableItems.contains(stack.m_41720_());
    }

    private static boolean isRestricted(ItemStack existingStack, Item newItem) {
        // Because && binds tighter than ||, a pickup is blocked either when both the held and the
        // new item are in nonStackableItems, or when the held item is a restrictionGroups key
        // whose set contains the new item. Example: holding A with groups {A: {B}} blocks B even
        // if neither is in nonStackableItems.
        return !existingStack.m_41619_() &&
                (ModConfig.nonStackableItems.contains(existingStack.m_41720_()) && ModConfig.nonStackableItems.contains(newItem) ||
                        (ModConfig.restrictionGroups.containsKey(existingStack.m_41720_()) &&
                                ModConfig.restrictionGroups.get(existingStack.m_41720_()).contains(newItem)));
    }

    /**
     * Runs the same four-group scan as the tick handler so that the slot coordinates it receives
     * match what was recorded there.
     */
    private static void removeConflictingItems(Player player, ItemStack validStack, int validSlotType, String validCurioId, int validSlotIndex) {
        // Check and remove conflicting items in inventory
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().f_35974_.get(i);
            if (isNonStackable(stack) && !(validSlotType == 0 && validSlotIndex == i)) {
                // dropItem receives the stack before the slot is set to ItemStack.f_41583_, so the
                // dropped entity is built from the stack's contents before the slot is cleared.
                dropItem(player, stack);
                player.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
            }
        }

        // Check and remove conflicting items in armor
        for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
            ItemStack stack = player.m_150109_().f_35975_.get(i);
            if (isNonStackable(stack) && !(validSlotType == 1 && validSlotIndex == i)) {
                dropItem(player, stack);
                player.m_150109_().f_35975_.set(i, ItemStack.f_41583_);
            }
        }

        // Check and remove conflicting items in offhand
        if (isNonStackable(player.m_150109_().f_35976_.get(0)) && !(validSlotType == 2 && validSlotIndex == 0)) {
            dropItem(player, player.m_150109_().f_35976_.get(0));
            player.m_150109_().f_35976_.set(0, ItemStack.f_41583_);
        }

        // Check and remove conflicting items in Curios
        Optional<ICuriosItemHandler> curiosHandler = CuriosApi.getCuriosHelper().getCuriosHandler(player).resolve();
        if (curiosHandler.isPresent()) {
            Map<String, ICurioStacksHandler> curios = curiosHandler.get().getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler handler = entry.getValue();
                for (int i = 0; i < handler.getSlots(); i++) {
                    ItemStack stack = handler.getStacks().getStackInSlot(i);
                    // All three coordinates must match for a curio slot to be spared; validCurioId
                    // is null for other slot types, and equals then returns false.
                    if (isNonStackable(stack) && !(validSlotType == 3 && entry.getKey().equals(validCurioId) && i == validSlotIndex)) {
                        dropItem(player, stack);
                        handler.getStacks().setStackInSlot(i, ItemStack.f_41583_);
                    }
                }
            }
        }
    }

    private static void dropItem(Player player, ItemStack stack) {
        // The returned entity may be null; m_32061_ is then skipped, but the message below is
        // still sent.
        ItemEntity itemEntity = player.m_7197_(stack.m_41777_(), false, true);
        if (itemEntity != null) {
            itemEntity.m_32061_();
        }
        player.m_5661_(Component.m_237113_("Dropped conflicting item: " +
                stack.m_41611_().getString()), true);
    }

    private static void sendConflictMessage(Player player, ItemStack pickedUp, ItemStack existing) {
        // Names the picked-up stack first and the held stack that caused the conflict second, both
        // by their display strings.
        player.m_5661_(Component.m_237113_("Cannot pick up " +
                pickedUp.m_41611_().getString() + " while having " +
                existing.m_41611_().getString()), true);
    }
}
