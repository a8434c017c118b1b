// Stand-in for QuickShop-Hikari's ShopProtectionCheckEvent.
package com.ghostchu.quickshop.api.event;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public record ShopProtectionCheckEvent(Location getLocation, Player getPlayer) implements Event {}
