// Stand-in for QuickShop-Hikari's ShopProtectionCheckEvent.
package com.ghostchu.quickshop.api.event;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;

public record ShopProtectionCheckEvent(Location getLocation, Player getPlayer) implements Event {}
