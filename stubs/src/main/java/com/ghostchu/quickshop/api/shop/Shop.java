// Stand-in for QuickShop-Hikari's Shop.
package com.ghostchu.quickshop.api.shop;

import com.ghostchu.quickshop.api.obj.*;
import com.ghostchu.quickshop.api.shop.permission.*;
import java.util.*;
import org.bukkit.inventory.*;

public class Shop {
    private final ItemStack item;
    private final double price;
    private final Map<UUID, BuiltInShopPermissionGroup> groups = new HashMap<>();
    private QUser owner;

    public Shop(QUser owner, ItemStack item, double price) {
        this.owner = owner;
        this.item = item;
        this.price = price;
    }

    public QUser getOwner() { return owner; }

    public void setOwner(QUser owner) { this.owner = owner; }

    public ItemStack getItem() { return item; }

    public double getPrice() { return price; }

    public List<UUID> playersCanAuthorize(BuiltInShopPermissionGroup group) {
        return groups.keySet().stream().filter(player -> groups.get(player) == group).toList();
    }

    public void setPlayerGroup(UUID player, BuiltInShopPermissionGroup group) { groups.put(player, group); }

    /**
     * Ignores the permission and the group map: only the owner passes, unlike QuickShop, where
     * permission groups grant permissions.
     */
    public boolean playerAuthorize(UUID player, BuiltInShopPermission permission) { return player.equals(owner.getUniqueId()); }
}
