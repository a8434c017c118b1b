// Stand-in for QuickShop-Hikari's AbstractEconomy.
package com.ghostchu.quickshop.api.economy;

import java.util.*;
import org.bukkit.*;
import org.bukkit.plugin.*;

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
