// Stand-in for QuickShop-Hikari's EconomyTransactionEvent.
package com.ghostchu.quickshop.api.event;

import com.ghostchu.quickshop.api.economy.*;
import org.bukkit.event.*;

public record EconomyTransactionEvent(EconomyTransaction getTransaction) implements Event {}
