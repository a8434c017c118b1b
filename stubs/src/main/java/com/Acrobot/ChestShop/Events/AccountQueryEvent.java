// Stand-in for ChestShop's AccountQueryEvent.
package com.Acrobot.ChestShop.Events;

import com.Acrobot.ChestShop.Database.*;
import org.bukkit.event.*;

public class AccountQueryEvent implements Event {
    private final String name;
    private Account account;

    public AccountQueryEvent(String name) { this.name = name; }

    public String getName() { return name; }

    public Account getAccount() { return account; }

    public void setAccount(Account account) { this.account = account; }
}
