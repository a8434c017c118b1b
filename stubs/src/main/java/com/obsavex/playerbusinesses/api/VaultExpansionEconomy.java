// Stand-in for the business plugin's Vault economy.
package com.obsavex.playerbusinesses.api;

import java.util.*;
import org.bukkit.entity.*;

public class VaultExpansionEconomy {
    private final Map<UUID, Double> balances = new HashMap<>();

    public double getBalance(Player player) { return balances.getOrDefault(player.getUniqueId(), 0.0); }

    public void deposit(Player player, double amount) { balances.put(player.getUniqueId(), getBalance(player) + amount); }

    public boolean withdraw(Player player, double amount) {
        if (getBalance(player) < amount) return false;
        deposit(player, -amount);
        return true;
    }
}
