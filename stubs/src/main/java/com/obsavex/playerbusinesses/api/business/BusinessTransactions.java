// Stand-in for the business plugin's transactions of a business.
package com.obsavex.playerbusinesses.api.business;

import com.obsavex.playerbusinesses.api.*;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class BusinessTransactions {
    public record Entry(double amount, Player player, ItemStack item, boolean bought) {}

    private final Business business;
    private final VaultExpansionEconomy economy;
    private final List<Entry> entries = new ArrayList<>();

    public BusinessTransactions(Business business, VaultExpansionEconomy economy) {
        this.business = business;
        this.economy = economy;
    }

    public boolean depositTransaction(Player player, double sent, double received, ItemStack item) {
        if (business.getBalance() < sent) return false;
        business.setBalance(business.getBalance() - sent);
        economy.deposit(player, received);
        addShopTransaction(sent, player, item, false);
        return true;
    }

    public boolean withdrawTransaction(Player player, double sent, double received, ItemStack item) {
        if (!economy.withdraw(player, sent)) return false;
        business.setBalance(business.getBalance() + received);
        addShopTransaction(received, player, item, true);
        return true;
    }

    public void addShopTransaction(double amount, Player player, ItemStack item, boolean bought) {
        entries.add(new Entry(amount, player, item, bought));
    }

    public List<Entry> getEntries() { return entries; }
}
