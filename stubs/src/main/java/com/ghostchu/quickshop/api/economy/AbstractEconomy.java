// Stand-in for QuickShop-Hikari's AbstractEconomy.
package com.ghostchu.quickshop.api.economy;

import java.util.UUID;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.plugin.Plugin;

public abstract class AbstractEconomy {
    public abstract String getProviderName();

    public abstract boolean deposit(String player, double amount, World world, String currency);

    public abstract boolean deposit(UUID player, double amount, World world, String currency);

    public abstract boolean deposit(OfflinePlayer player, double amount, World world, String currency);

    public abstract String format(double balance, World world, String currency);

    public abstract double getBalance(String player, World world, String currency);

    public abstract double getBalance(UUID player, World world, String currency);

    public abstract double getBalance(OfflinePlayer player, World world, String currency);

    public abstract String getLastError();

    public abstract Plugin getPlugin();

    public abstract boolean hasCurrency(World world, String currency);

    public abstract boolean isValid();

    public abstract boolean supportCurrency();

    public abstract boolean withdraw(String player, double amount, World world, String currency);

    public abstract boolean withdraw(UUID player, double amount, World world, String currency);

    public abstract boolean withdraw(OfflinePlayer player, double amount, World world, String currency);
}
