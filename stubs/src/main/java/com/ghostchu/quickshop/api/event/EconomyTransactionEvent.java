// Stand-in for QuickShop-Hikari's event of a transfer of money.
package com.ghostchu.quickshop.api.event;

import com.ghostchu.quickshop.api.economy.EconomyTransaction;
import org.bukkit.event.Event;

public class EconomyTransactionEvent extends Event {
    private final EconomyTransaction transaction;

    public EconomyTransactionEvent(EconomyTransaction transaction) { this.transaction = transaction; }

    public EconomyTransaction getTransaction() { return transaction; }
}
