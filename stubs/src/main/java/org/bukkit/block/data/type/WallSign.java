// Stand-in for Bukkit's WallSign.
package org.bukkit.block.data.type;

import org.bukkit.block.*;
import org.bukkit.block.data.*;

public interface WallSign extends BlockData {
    BlockFace getFacing();
}
