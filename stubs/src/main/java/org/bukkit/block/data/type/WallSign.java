// Stand-in for Bukkit's wall sign data: the face it looks out of.
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public interface WallSign extends BlockData {
    BlockFace getFacing();
}
