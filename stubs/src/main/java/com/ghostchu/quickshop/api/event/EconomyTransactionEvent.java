// Stand-in for QuickShop-Hikari's EconomyTransactionEvent.
package com.ghostchu.quickshop.api.event;

import com.ghostchu.quickshop.api.economy.EconomyTransaction;
import org.bukkit.event.Event;

public record EconomyTransactionEvent(EconomyTransaction getTransaction) implements Event {}
