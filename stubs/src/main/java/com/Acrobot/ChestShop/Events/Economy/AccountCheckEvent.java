// Stand-in for ChestShop's AccountCheckEvent.
package com.Acrobot.ChestShop.Events.Economy;

import java.util.*;
import org.bukkit.event.*;

public class AccountCheckEvent implements Event {
    private final UUID account;
    private boolean hasAccount;

    public AccountCheckEvent(UUID account) { this.account = account; }

    public UUID getAccount() { return account; }

    public boolean hasAccount() { return hasAccount; }

    public void hasAccount(boolean hasAccount) { this.hasAccount = hasAccount; }
}
