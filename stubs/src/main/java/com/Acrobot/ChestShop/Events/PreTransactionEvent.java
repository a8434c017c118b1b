// Stand-in for ChestShop's event before a trade with a shop.
package com.Acrobot.ChestShop.Events;

import com.Acrobot.ChestShop.Database.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;

public class PreTransactionEvent implements Event, Cancellable {
    public enum TransactionOutcome { OTHER }

    private final Player client;
    private final Account ownerAccount;
    private boolean cancelled;
    private TransactionOutcome outcome;

    public PreTransactionEvent(Player client, Account ownerAccount) {
        this.client = client;
        this.ownerAccount = ownerAccount;
    }

    public Player getClient() { return client; }

    public Account getOwnerAccount() { return ownerAccount; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

    public TransactionOutcome getOutcome() { return outcome; }

    /**
     * This only stores the outcome and leaves isCancelled false. In ChestShop, by contrast,
     * isCancelled is read from the outcome, so setting one cancels the trade.
     */
    public void setCancelled(TransactionOutcome outcome) { this.outcome = outcome; }
}
