// Stand-in for ChestShop's event before a shop sign is made.
package com.Acrobot.ChestShop.Events;

import com.Acrobot.ChestShop.Database.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;

public class PreShopCreationEvent implements Event {
    private final Player player;
    private final Sign sign;
    private Account ownerAccount;
    private Player creator;

    public PreShopCreationEvent(Player player, Sign sign, Account ownerAccount) {
        this.player = player;
        this.sign = sign;
        this.ownerAccount = ownerAccount;
    }

    public Player getPlayer() { return player; }

    public Sign getSign() { return sign; }

    public Account getOwnerAccount() { return ownerAccount; }

    public void setOwnerAccount(Account ownerAccount) { this.ownerAccount = ownerAccount; }

    public Player getCreator() { return creator; }

    public void setCreator(Player creator) { this.creator = creator; }
}
