// Stand-in for Curios' ICuriosItemHandler: a player's curio slots by slot type id.
package top.theillusivec4.curios.api.type.capability;

import java.util.Map;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public record ICuriosItemHandler(Map<String, ICurioStacksHandler> getCurios) {
}
