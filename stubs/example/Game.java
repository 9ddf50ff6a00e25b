// Stand-in for the game's part: starts the mod, loads its config, posts its events.
package example;

import static net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus.*;

import com.electronwill.nightconfig.toml.TomlParser;
import com.example.examplemod.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class Game {
    public static void main(String[] args) throws Exception {
        start(Files.readString(Path.of(args[0])));
        Player player = player(Arrays.copyOfRange(args, 2, args.length));
        System.out.println(pickedUp(player, args[1]) ? "picked up" : "pickup canceled");
        post(FORGE, new PlayerTickEvent(Phase.START, player));
        post(FORGE, new PlayerTickEvent(Phase.END, player));
        player.messages.forEach(System.out::println);
    }

    public static void start(String toml) throws Exception {
        new RestrictedPickup();
        ModLoadingContext.CONFIGS.get(net.minecraftforge.fml.config.ModConfig.Type.COMMON).setConfig(new TomlParser().parse(toml));
        post(MOD, new ModConfigEvent());
    }

    // A player with curio slots, holding one item per SLOT=ID.
    public static Player player(String... slotAndIds) {
        Player player = new Player();
        var inventory = player.m_150109_();
        var slots = Map.of("main", inventory.f_35974_, "armor", inventory.f_35975_, "offhand", inventory.f_35976_);
        ICuriosItemHandler curios = new ICuriosItemHandler(new LinkedHashMap<>());
        CuriosApi.HANDLERS.put(player, curios);
        for (String slotAndId : slotAndIds) {
            String[] slot = slotAndId.split("[:=]", 3);
            int index = Integer.parseInt(slot[1]);
            if (slots.containsKey(slot[0])) slots.get(slot[0]).set(index, stack(slot[2]));
            else curios.getCurios().computeIfAbsent(slot[0], type -> new ICurioStacksHandler(Inventory.slots(4)))
                    .setStackInSlot(index, stack(slot[2]));
        }
        return player;
    }

    public static boolean pickedUp(Player player, String id) throws Exception {
        EntityItemPickupEvent event = new EntityItemPickupEvent(player, new ItemEntity(stack(id)));
        post(FORGE, event);
        return !event.isCanceled();
    }

    static ItemStack stack(String id) { return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))); }

    // Calls the mod's static @SubscribeEvent handlers on this bus that take the event.
    public static void post(EventBusSubscriber.Bus bus, Object event) throws Exception {
        // Only these two classes are scanned, and handlers run even after an event is canceled,
        // whereas Forge's bus dispatches to every registered subscriber and skips canceled events
        // unless a handler asks for them.
        for (Class<?> type : List.of(ItemPickupHandler.class, ModConfig.class)) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            for (Method method : type.getMethods()) {
                if (subscriber.bus() == bus && subscriber.modid().equals("restrictedpickup")
                        && method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(null, event);
                }
            }
        }
    }
}
