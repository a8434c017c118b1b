// Stand-in for the Vault economy that QuickShop-Hikari loads.
package com.ghostchu.quickshop.economy;

import com.ghostchu.quickshop.*;
import com.ghostchu.quickshop.api.economy.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.plugin.*;

public class SimpleEconomy extends AbstractEconomy {
    /**
     * Balances live only in memory, keyed by the UUID string and starting at zero, and world and
     * currency never change the result.
     */
    private final Map<String, Double> balances = new HashMap<>();
    private String lastError;

    public String getProviderName() { return "SimpleEconomy"; }

    public boolean deposit(String player, double amount, World world, String currency) {
        balances.put(player, getBalance(player, world, currency) + amount);
        return true;
    }

    public boolean deposit(UUID player, double amount, World world, String currency) { return deposit(player.toString(), amount, world, currency); }

    public boolean deposit(OfflinePlayer player, double amount, World world, String currency) { return deposit(player.getUniqueId(), amount, world, currency); }

    public String format(double balance, World world, String currency) { return String.format("%.2f", balance); }

    public double getBalance(String player, World world, String currency) { return balances.getOrDefault(player, 0.0); }

    public double getBalance(UUID player, World world, String currency) { return getBalance(player.toString(), world, currency); }

    public double getBalance(OfflinePlayer player, World world, String currency) { return getBalance(player.getUniqueId(), world, currency); }

    public String getLastError() { return lastError; }

    public Plugin getPlugin() { return QuickShop.getInstance(); }

    public boolean hasCurrency(World world, String currency) { return currency == null; }

    public boolean isValid() { return true; }

    public boolean supportCurrency() { return false; }

    public boolean withdraw(String player, double amount, World world, String currency) {
        if (getBalance(player, world, currency) < amount) {
            lastError = "Insufficient funds";
            return false;
        }
        return deposit(player, -amount, world, currency);
    }

    public boolean withdraw(UUID player, double amount, World world, String currency) { return withdraw(player.toString(), amount, world, currency); }

    public boolean withdraw(OfflinePlayer player, double amount, World world, String currency) { return withdraw(player.getUniqueId(), amount, world, currency); }
}
