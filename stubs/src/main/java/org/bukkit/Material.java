// Stand-in for Bukkit's materials, only those used here.
package org.bukkit;

public enum Material {
    AIR, CHEST, DIRT, OAK_SIGN, OAK_WALL_SIGN;

    public boolean isAir() { return this == AIR; }
}
