// Stand-in for Bukkit's data of a block.
package org.bukkit.block.data;

public interface BlockData {
}
