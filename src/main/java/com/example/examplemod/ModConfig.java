/*
 * Reads two string lists from the common Forge config and, each time a ModConfigEvent arrives,
 * rebuilds them into item collections that other code reads through the public static fields.
 * Every id is trimmed and looked up in the item registry. A restriction entry maps the item before
 * its first '=' to each comma-separated item after it. Entries that name the same held item are
 * merged into one set.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** The common config, turned into item sets each time it loads. */
@Mod.EventBusSubscriber(modid = "restrictedpickup", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> NON_STACKABLE_ITEMS = BUILDER
            .comment("Item ids; only one can be held at a time")
            .defineListAllowEmpty(List.of("nonStackableItems"), List::of, id -> id instanceof String);
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> RESTRICTION_GROUPS = BUILDER
            .comment("HELD=ID,ID: while HELD is held, the IDs can't be picked up")
            .defineListAllowEmpty(List.of("restrictionGroups"), List::of, e -> e instanceof String s && s.contains("="));
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static Set<Item> nonStackableItems = new HashSet<>();
    public static Map<Item, Set<Item>> restrictionGroups = new HashMap<>();

    @SubscribeEvent
    public static void onLoad(ModConfigEvent event) {
        Set<Item> items = new HashSet<>();
        NON_STACKABLE_ITEMS.get().forEach(id -> items.add(item(id)));
        Map<Item, Set<Item>> groups = new HashMap<>();
        for (String entry : RESTRICTION_GROUPS.get()) {
            // The validator on RESTRICTION_GROUPS passes only strings containing '=', so the split
            // yields a held part and an id part. The limit of 2 keeps any later '=' inside the id
            // list.
            String[] heldAndIds = entry.split("=", 2);
            // computeIfAbsent merges repeated held items: 'shield=bow, crossbow' and
            // 'shield=arrow' give shield mapped to {bow, crossbow, arrow}.
            Set<Item> blocked = groups.computeIfAbsent(item(heldAndIds[0]), held -> new HashSet<>());
            for (String id : heldAndIds[1].split(",")) {
                blocked.add(item(id));
            }
        }
        // Both collections are built from scratch and then assigned, so a reload replaces the
        // earlier entries rather than adding to them.
        nonStackableItems = items;
        restrictionGroups = groups;
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id.trim()));
    }
}
