// Stand-in for Curios' API: keeps the curio slots of each player that has them.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    public static final Map<Player, ICuriosItemHandler> HANDLERS = new WeakHashMap<>();

    public static CuriosApi getCuriosHelper() { return new CuriosApi(); }

    public LazyOptional<ICuriosItemHandler> getCuriosHandler(Player player) { return new LazyOptional<>(HANDLERS.get(player)); }
}
