// Stand-in for ChestShop's AccountAccessEvent.
package com.Acrobot.ChestShop.Events;

import com.Acrobot.ChestShop.Database.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;

public class AccountAccessEvent implements Event {
    private final Player player;
    private final Account account;
    private Boolean access;

    public AccountAccessEvent(Player player, Account account) {
        this.player = player;
        this.account = account;
    }

    public Player getPlayer() { return player; }

    public Account getAccount() { return account; }

    public Boolean getAccess() { return access; }

    public void setAccess(boolean access) { this.access = access; }
}
