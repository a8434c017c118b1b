// Stand-in for QuickShop-Hikari's ShopPurchaseEvent.
package com.ghostchu.quickshop.api.event;

import com.ghostchu.quickshop.api.inventory.*;
import com.ghostchu.quickshop.api.obj.*;
import com.ghostchu.quickshop.api.shop.*;
import org.bukkit.event.*;

public class ShopPurchaseEvent implements Event {
    private final Shop shop;
    private final QUser purchaser;
    private final InventoryWrapper purchaserInventory;
    private String cancelReason;

    public ShopPurchaseEvent(Shop shop, QUser purchaser, InventoryWrapper purchaserInventory) {
        this.shop = shop;
        this.purchaser = purchaser;
        this.purchaserInventory = purchaserInventory;
    }

    public Shop getShop() { return shop; }

    public QUser getPurchaser() { return purchaser; }

    public InventoryWrapper getPurchaserInventory() { return purchaserInventory; }

    public String getCancelReason() { return cancelReason; }

    public void setCancelled(boolean cancelled, String reason) { cancelReason = cancelled ? reason : null; }
}
