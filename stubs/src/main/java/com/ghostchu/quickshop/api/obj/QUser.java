// Stand-in for QuickShop-Hikari's user: a name and a UUID.
package com.ghostchu.quickshop.api.obj;

import java.util.UUID;

public interface QUser {
    String getUsername();

    UUID getUniqueId();
}
