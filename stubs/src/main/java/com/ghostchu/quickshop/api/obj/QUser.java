// Stand-in for QuickShop-Hikari's user: a name and a UUID.
package com.ghostchu.quickshop.api.obj;

import java.util.*;

public interface QUser {
    String getUsername();

    UUID getUniqueId();
}
