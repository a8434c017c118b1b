// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;

public class Player implements OfflinePlayer {
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final Location location;
    private final List<String> messages = new ArrayList<>();
    private Block target;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public UUID getUniqueId() { return uuid; }

    @Override
    public String toString() { return name; }

    public void lookAt(Block block) { target = block; }

    /**
     * Returns the block given to lookAt if it is within range, without Bukkit's ray trace.
     */
    public Block getTargetBlockExact(int maxDistance) {
        return target != null && target.getLocation().distance(location) <= maxDistance ? target : null;
    }

    public void sendMessage(String message) { messages.add(message); }

    public List<String> getMessages() { return messages; }
}
