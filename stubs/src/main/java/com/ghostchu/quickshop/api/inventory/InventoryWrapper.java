// Stand-in for QuickShop-Hikari's wrapper of an inventory.
package com.ghostchu.quickshop.api.inventory;

public interface InventoryWrapper {
}
