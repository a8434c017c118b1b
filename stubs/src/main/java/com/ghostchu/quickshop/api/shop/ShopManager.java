// Stand-in for QuickShop-Hikari's shops by location.
package com.ghostchu.quickshop.api.shop;

import java.util.*;
import org.bukkit.*;

public class ShopManager {
    private final Map<Location, Shop> shops = new HashMap<>();

    public void placeShop(Location location, Shop shop) { shops.put(location, shop); }

    /**
     * Matches the exact location only, while QuickShop also finds shops through attached blocks.
     */
    public Shop getShopIncludeAttached(Location location) { return shops.get(location); }

    public void deleteShop(Shop shop) { shops.values().remove(shop); }
}
