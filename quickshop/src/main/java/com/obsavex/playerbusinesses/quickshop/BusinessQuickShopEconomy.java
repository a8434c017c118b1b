/*
 * Wraps an existing QuickShop economy so that account names starting with "b:" are settled against
 * a business balance from the expansion's API, and every other call goes to the wrapped economy.
 * Only the String overloads of deposit, withdraw and getBalance look at the prefix. The UUID and
 * OfflinePlayer overloads, formatting and error reporting always delegate. A "b:" name whose
 * business lookup returns null falls back to the wrapped economy with the full prefixed name.
 * QuickShopShop puts an instance in place of QuickShop's own economy field.
 */
package com.obsavex.playerbusinesses.quickshop;

import com.ghostchu.quickshop.api.economy.AbstractEconomy;
import com.obsavex.playerbusinesses.api.business.Business;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.plugin.Plugin;

public class BusinessQuickShopEconomy extends AbstractEconomy {

    /**
     * Supplies the business API (expansion.api) used for lookups by name, and the plugin that
     * getPlugin returns.
     */
    private final QuickShopShop expansion;
    /**
     * The wrapped economy, which receives every call that is not resolved to a business.
     */
    private final AbstractEconomy underlyingEconomy;

    public BusinessQuickShopEconomy(QuickShopShop expansion, AbstractEconomy underlyingEconomy) {
        this.expansion = expansion;
        this.underlyingEconomy = underlyingEconomy;
    }

    @Override
    public String getProviderName() {
        // If the wrapped economy reports "Vault", this returns "Business Economy (Underlying:
        // Vault)".
        return "Business Economy (Underlying: " + underlyingEconomy.getProviderName() + ")";
    }

    @Override
    public String toString() {
        return getProviderName();
    }

    @Override
    public boolean deposit(String player, double amount, World world, String currency) {
        // Only names prefixed "b:" count as business accounts; "b:Bakery" is looked up as "Bakery"
        // after substring(2) drops the prefix.
        if (!player.startsWith("b:")) {
            return this.underlyingEconomy.deposit(player, amount, world, currency);
        }
        Business business = expansion.api.getBusinessByName(player.substring(2));
        if (business == null) {
            // When no business has that name, the prefixed name is passed to the wrapped economy
            // unchanged.
            return this.underlyingEconomy.deposit(player, amount, world, currency);
        }
        // The amount is added with no range check, read from and written back through the Business
        // object.
        business.setBalance(business.getBalance() + amount);
        return true;
    }

    @Override
    public boolean deposit(UUID player, double amount, World world, String currency) {
        return this.underlyingEconomy.deposit(player, amount, world, currency);
    }

    @Override
    public boolean deposit(OfflinePlayer player, double amount, World world, String currency) {
        return this.underlyingEconomy.deposit(player, amount, world, currency);
    }

    @Override
    public String format(double balance, World world, String currency) {
        return this.underlyingEconomy.format(balance, world, currency);
    }

    @Override
    public double getBalance(String player, World world, String currency) {
        // Same prefix routing as the String deposit, so a business balance is read and written
        // under the same name.
        if (!player.startsWith("b:")) {
            return this.underlyingEconomy.getBalance(player, world, currency);
        }
        Business business = expansion.api.getBusinessByName(player.substring(2));
        if (business == null) {
            return this.underlyingEconomy.getBalance(player, world, currency);
        }
        return business.getBalance();
    }

    @Override
    public double getBalance(UUID player, World world, String currency) {
        return this.underlyingEconomy.getBalance(player, world, currency);
    }

    @Override
    public double getBalance(OfflinePlayer player, World world, String currency) {
        return this.underlyingEconomy.getBalance(player, world, currency);
    }

    @Override
    public String getLastError() {
        return this.underlyingEconomy.getLastError();
    }

    public Plugin getPlugin() {
        return this.expansion.plugin;
    }

    /**
     * Reports every currency as available in every world without consulting the wrapped economy.
     */
    public boolean hasCurrency(World world, String currency) {
        return true;
    }

    public boolean isValid() {
        // Depends only on whether a wrapped economy was supplied to the constructor.
        return this.underlyingEconomy != null;
    }

    public boolean supportCurrency() {
        return true;
    }

    @Override
    public boolean withdraw(String player, double amount, World world, String currency) {
        if (!player.startsWith("b:")) {
            return this.underlyingEconomy.withdraw(player, amount, world, currency);
        }
        Business business = expansion.api.getBusinessByName(player.substring(2));
        if (business == null) {
            return this.underlyingEconomy.withdraw(player, amount, world, currency);
        }
        // Refuses to overdraw: a balance of 5.0 and an amount of 7.5 return false and leave the
        // balance untouched, while an equal amount is allowed and leaves zero.
        if (business.getBalance() < amount) {
            return false;
        }
        business.setBalance(business.getBalance() - amount);
        return true;
    }

    @Override
    public boolean withdraw(UUID player, double amount, World world, String currency) {
        return this.underlyingEconomy.withdraw(player, amount, world, currency);
    }

    @Override
    public boolean withdraw(OfflinePlayer player, double amount, World world, String currency) {
        return this.underlyingEconomy.withdraw(player, amount, world, currency);
    }
}
