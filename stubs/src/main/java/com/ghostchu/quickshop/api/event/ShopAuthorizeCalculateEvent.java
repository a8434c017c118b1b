// Stand-in for QuickShop-Hikari's ShopAuthorizeCalculateEvent.
package com.ghostchu.quickshop.api.event;

import com.ghostchu.quickshop.api.shop.*;
import java.util.*;
import org.bukkit.event.*;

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
