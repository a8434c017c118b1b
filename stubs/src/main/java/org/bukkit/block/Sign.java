// Stand-in for Bukkit's sign state: four lines.
package org.bukkit.block;

public interface Sign extends BlockState {
    String[] getLines();
}
