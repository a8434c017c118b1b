// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;

/**
 * A class here, while Bukkit's World is an interface; getBlockAt keeps one Block per location.
 */
public class World {
    private final Map<Location, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(new Location(this, x, y, z), Block::new);
    }
}
