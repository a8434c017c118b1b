// Stand-in for QuickShop-Hikari's EconomyTransaction.
package com.ghostchu.quickshop.api.economy;

public record EconomyTransaction(Object getFrom, Object getTo, double getAmount) {}
