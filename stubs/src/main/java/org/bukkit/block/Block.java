// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.block.data.*;

public class Block {
    private final Location location;
    private Material type = Material.AIR;
    private BlockState state;
    private BlockData blockData;

    public Block(Location location) { this.location = location; }

    public void set(Material type, BlockState state, BlockData blockData) {
        this.type = type;
        this.state = state;
        this.blockData = blockData;
    }

    public Block getRelative(BlockFace face) {
        return location.world().getBlockAt(location.x() + face.x, location.y() + face.y, location.z() + face.z);
    }

    public Material getType() { return type; }

    /**
     * Returns the stored object, possibly null, whereas Bukkit returns a fresh snapshot.
     */
    public BlockState getState() { return state; }

    public Location getLocation() { return location; }

    public BlockData getBlockData() { return blockData; }
}
