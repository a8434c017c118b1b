/*
 * Holds the shop of a purchase and the purchaser's inventory wrapper. QuickShopShop keeps it
 * between a purchase event and the matching economy transaction.
 */
package com.obsavex.playerbusinesses.quickshop;

import com.ghostchu.quickshop.api.inventory.InventoryWrapper;
import com.ghostchu.quickshop.api.shop.Shop;

public class Transaction {

    private final Shop shop;
    private final InventoryWrapper inventoryWrapper;

    public Transaction(Shop shop, InventoryWrapper inventoryWrapper) {
        this.shop = shop;
        this.inventoryWrapper = inventoryWrapper;
    }

    public Shop getShop() {
        return shop;
    }

    public InventoryWrapper getInventoryWrapper() {
        return inventoryWrapper;
    }
}
