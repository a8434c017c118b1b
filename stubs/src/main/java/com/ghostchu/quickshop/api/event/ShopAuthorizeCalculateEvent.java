// Stand-in for QuickShop-Hikari's ShopAuthorizeCalculateEvent.
package com.ghostchu.quickshop.api.event;

import com.ghostchu.quickshop.api.shop.Shop;
import java.util.UUID;
import org.bukkit.event.Event;

public class ShopAuthorizeCalculateEvent implements Event {
    private final Shop shop;
    private final UUID authorizer;
    private Boolean result;

    public ShopAuthorizeCalculateEvent(Shop shop, UUID authorizer) {
        this.shop = shop;
        this.authorizer = authorizer;
    }

    public Shop getShop() { return shop; }

    public UUID getAuthorizer() { return authorizer; }

    public Boolean getResult() { return result; }

    public void setResult(boolean result) { this.result = result; }
}
