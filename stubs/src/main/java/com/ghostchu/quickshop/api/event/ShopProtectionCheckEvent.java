// Stand-in for QuickShop-Hikari's event asking whether a player may use a shop's block.
package com.ghostchu.quickshop.api.event;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class ShopProtectionCheckEvent extends Event {
    private final Location location;
    private final Player player;

    public ShopProtectionCheckEvent(Location location, Player player) {
        this.location = location;
        this.player = player;
    }

    public Location getLocation() { return location; }

    public Player getPlayer() { return player; }
}
