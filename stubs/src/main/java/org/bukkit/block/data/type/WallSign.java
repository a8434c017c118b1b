// Stand-in for Bukkit's WallSign.
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public interface WallSign extends BlockData {
    BlockFace getFacing();
}
