// Stand-in for Bukkit's marker of an event listener.
package org.bukkit.event;

public interface Listener {
}
