// Stand-in for Bukkit's player who may be offline.
package org.bukkit;

import java.util.*;

public interface OfflinePlayer {
    UUID getUniqueId();
}
