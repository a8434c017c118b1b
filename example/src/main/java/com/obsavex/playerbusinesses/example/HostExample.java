// The start: plays the business plugin's part, loading both expansions through the stand-ins.
package com.obsavex.playerbusinesses.example;

import com.Acrobot.ChestShop.Events.*;
import com.Acrobot.ChestShop.Events.Economy.*;
import com.ghostchu.quickshop.*;
import com.ghostchu.quickshop.api.economy.*;
import com.ghostchu.quickshop.api.event.*;
import com.ghostchu.quickshop.api.shop.*;
import com.ghostchu.quickshop.obj.*;
import com.obsavex.playerbusinesses.api.*;
import com.obsavex.playerbusinesses.api.business.*;
import com.obsavex.playerbusinesses.api.expansion.*;
import com.obsavex.playerbusinesses.chestshop.*;
import com.obsavex.playerbusinesses.quickshop.*;
import java.math.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;

/**
 * Runs one ChestShop sale and one QuickShop-Hikari sale against the same business, and prints the
 * outcome instead of asserting it.
 */
public class HostExample {
    public static void main(String[] args) {
        PluginManager server = Bukkit.getPluginManager();
        // The constructor stores this object as QuickShop's static instance, which
        // QuickShop.getInstance() then returns.
        QuickShop quickShop = new QuickShop();
        // Both plugins must be present, and both enabled keys set, before registering; otherwise
        // register returns false and that expansion is not loaded.
        server.addPlugin(() -> "ChestShop");
        server.addPlugin(quickShop);
        BusinessPlugin host = new BusinessPlugin();
        host.getConfig().set("shops.chestshop.enabled", true);
        host.getConfig().set("shops.quickshop.enabled", true);
        World world = new World();
        Player owner = new Player("owner", new Location(world, 0, 64, 3)), staff = new Player("staff", null), customer = new Player("customer", null);
        Business acme = host.getAPI().addBusiness("Acme", 100);
        acme.addStaff(owner.getUniqueId(), true);
        acme.addStaff(staff.getUniqueId(), false, BusinessPermission.CHESTSHOP);
        for (ShopExpansion expansion : List.of(new ChestShopShop(), new QuickShopShop())) {
            if (host.getExpansionRegistry().register(expansion)) System.out.println("Loaded " + expansion.getName());
        }
        // The tests show the QuickShop economy stays null until 20 ticks after registration, so
        // without this the deposit further down would have no economy to call.
        host.getPluginScheduler().advance(20);

        // staff holds CHESTSHOP, so the b:Acme sign turns the owner account into Acme's account.
        // Without that, getOwnerAccount() stays null and the transfer line below throws.
        PreShopCreationEvent creation = new PreShopCreationEvent(staff, () -> new String[] {"b:Acme", "", "", ""}, null);
        server.callEvent(creation);
        host.getExpansionRegistry().getVaultExpansionEconomy().deposit(customer, 50);
        BigDecimal price = BigDecimal.valueOf(30);
        TransactionEvent trade = new TransactionEvent(new ItemStack[] {new ItemStack(Material.DIRT, 16)});
        // PARTNER: customer pays 30 for 16 dirt, so Acme goes from 100 to 130 and gains its first
        // entry.
        server.callEvent(new CurrencyTransferEvent(customer, creation.getOwnerAccount().getUuid(), price, price, CurrencyTransferEvent.Direction.PARTNER, trade));
        System.out.println("ChestShop: " + creation.getOwnerAccount().getName() + ", Acme " + acme.getBalance() + ", " + acme.getTransactions().getEntries());

        Block chest = world.getBlockAt(0, 64, 0);
        chest.set(Material.CHEST, null, null);
        Shop shop = new Shop(QUserImpl.createFullFilled(owner.getUniqueId(), "owner", true), new ItemStack(Material.DIRT, 1), 10);
        quickShop.getShopManager().placeShop(chest.getLocation(), shop);
        owner.lookAt(chest);
        // owner, facing the chest, hands the shop over to Acme, whose QUser is named b:Acme.
        quickShop.getCommandManager().execute(owner, "setbusiness", "Acme");
        AbstractEconomy economy = quickShop.getEconomy();
        economy.deposit(customer, 50, null, null);
        server.callEvent(new ShopPurchaseEvent(shop, QUserImpl.createFullFilled(customer.getUniqueId(), "customer", true), null));
        // A purchase event followed within 20 ticks by its economy transaction is what the tests
        // show records a sale. This entry lands at index 1, after the ChestShop one.
        server.callEvent(new EconomyTransactionEvent(new EconomyTransaction(customer, shop.getOwner(), 20)));
        // Money is moved here by hand after the events. Depositing to the owner name b:Acme
        // credits Acme, so the printed balance is 130 + 20 = 150.
        economy.withdraw(customer, 20, null, null);
        economy.deposit(shop.getOwner().getUsername(), 20, null, null);
        System.out.println("QuickShop-Hikari: " + owner.getMessages() + " customer " + economy.getBalance(customer, null, null)
                + ", Acme " + acme.getBalance() + ", " + acme.getTransactions().getEntries().get(1));
    }
}
