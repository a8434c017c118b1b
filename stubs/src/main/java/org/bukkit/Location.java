// Stand-in for Bukkit's Location.
package org.bukkit;

public record Location(World world, int x, int y, int z) {
    public double distance(Location other) {
        // Ignores worlds, while Bukkit throws when the two locations are in different worlds.
        return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
    }
}
