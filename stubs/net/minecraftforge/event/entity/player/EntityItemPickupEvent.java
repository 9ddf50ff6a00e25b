// Stand-in for Forge's EntityItemPickupEvent: a player about to pick up an item; cancelable.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class EntityItemPickupEvent {
    private final Player player;
    private final ItemEntity item;
    private boolean canceled;

    public EntityItemPickupEvent(Player player, ItemEntity item) {
        this.player = player;
        this.item = item;
    }

    public Player getEntity() { return player; }

    public ItemEntity getItem() { return item; }

    /**
     * Only cancellation is modeled, though Forge's pickup event also carries an ALLOW/DENY result.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }

    public boolean isCanceled() { return canceled; }
}
