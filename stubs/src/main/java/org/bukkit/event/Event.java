// Stand-in for Bukkit's base of every event.
package org.bukkit.event;

public interface Event {
    enum Result { DENY, DEFAULT, ALLOW }
}
