// Stand-in for QuickShop-Hikari's QUserImpl.
package com.ghostchu.quickshop.obj;

import com.ghostchu.quickshop.api.obj.*;
import java.util.*;

public record QUserImpl(UUID getUniqueId, String getUsername, boolean realPlayer) implements QUser {
    public static QUser createFullFilled(UUID uuid, String username, boolean realPlayer) { return new QUserImpl(uuid, username, realPlayer); }

    @Override
    public String toString() { return getUsername; }
}
