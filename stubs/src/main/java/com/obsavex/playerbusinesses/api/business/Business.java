// Stand-in for the business plugin's Business.
package com.obsavex.playerbusinesses.api.business;

import com.obsavex.playerbusinesses.api.*;
import java.util.*;

public class Business {
    private final UUID uuid;
    private final String name;
    private final List<BStaff> staff = new ArrayList<>();
    private final BusinessTransactions transactions;
    private double balance;

    public Business(UUID uuid, String name, double balance, VaultExpansionEconomy economy) {
        this.uuid = uuid;
        this.name = name;
        this.balance = balance;
        this.transactions = new BusinessTransactions(this, economy);
    }

    public UUID getUUID() { return uuid; }

    public String getName() { return name; }

    public List<BStaff> getStaff() { return staff; }

    public void addStaff(UUID player, boolean owner, BusinessPermission... permissions) { staff.add(new BStaff(player, new BRole(owner, Set.of(permissions)))); }

    public double getBalance() { return balance; }

    public void setBalance(double balance) { this.balance = balance; }

    public BusinessTransactions getTransactions() { return transactions; }
}
