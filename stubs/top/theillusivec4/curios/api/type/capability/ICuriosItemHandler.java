// Stand-in for Curios' ICuriosItemHandler: a player's curio slots by slot type id, in insertion order.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class ICuriosItemHandler {
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

    public Map<String, ICurioStacksHandler> getCurios() { return curios; }
}
