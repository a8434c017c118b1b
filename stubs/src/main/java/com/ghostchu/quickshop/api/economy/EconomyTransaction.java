// Stand-in for QuickShop-Hikari's transfer of money: from and to are each a Player or a QUser.
package com.ghostchu.quickshop.api.economy;

public record EconomyTransaction(Object getFrom, Object getTo, double getAmount) {}
