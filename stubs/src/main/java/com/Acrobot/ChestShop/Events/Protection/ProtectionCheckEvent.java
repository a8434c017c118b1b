// Stand-in for ChestShop's ProtectionCheckEvent.
package com.Acrobot.ChestShop.Events.Protection;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;

public class ProtectionCheckEvent implements Event {
    private final Block block;
    private final Player player;
    private Result result = Result.DEFAULT;

    public ProtectionCheckEvent(Block block, Player player) {
        this.block = block;
        this.player = player;
    }

    public Player getPlayer() { return player; }

    public Block getBlock() { return block; }

    public Result getResult() { return result; }

    public void setResult(Result result) { this.result = result; }
}
