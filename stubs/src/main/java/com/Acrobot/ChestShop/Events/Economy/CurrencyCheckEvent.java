// Stand-in for ChestShop's CurrencyCheckEvent.
package com.Acrobot.ChestShop.Events.Economy;

import java.math.*;
import java.util.*;
import org.bukkit.event.*;

public class CurrencyCheckEvent implements Event {
    private final UUID account;
    private final BigDecimal amount;
    private boolean hasEnough;

    public CurrencyCheckEvent(UUID account, BigDecimal amount) {
        this.account = account;
        this.amount = amount;
    }

    public UUID getAccount() { return account; }

    public BigDecimal getAmount() { return amount; }

    public boolean hasEnough() { return hasEnough; }

    public void hasEnough(boolean hasEnough) { this.hasEnough = hasEnough; }
}
