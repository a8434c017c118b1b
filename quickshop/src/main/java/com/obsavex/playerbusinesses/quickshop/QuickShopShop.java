/*
 * Connects QuickShop-Hikari to the business system. onLoad registers the setbusiness command,
 * schedules QuickShop's economy to be swapped for a BusinessQuickShopEconomy 20 ticks later,
 * creates the transaction map and registers the event handlers. A shop is treated as a business
 * shop when its owner's username contains "b:". A purchase at such a shop stores a Transaction
 * under the purchaser's UUID for 20 ticks. The economy event that follows takes that Transaction
 * and records a shop transaction on the business. Protection and authorization checks admit
 * business owners and CHESTSHOP holders, add them to the shop's STAFF group, and delete the shop
 * once its business is gone.
 */
package com.obsavex.playerbusinesses.quickshop;

import com.ghostchu.quickshop.QuickShop;
import com.ghostchu.quickshop.api.command.CommandContainer;
import com.ghostchu.quickshop.api.economy.EconomyTransaction;
import com.ghostchu.quickshop.api.event.EconomyTransactionEvent;
import com.ghostchu.quickshop.api.event.ShopAuthorizeCalculateEvent;
import com.ghostchu.quickshop.api.event.ShopProtectionCheckEvent;
import com.ghostchu.quickshop.api.event.ShopPurchaseEvent;
import com.ghostchu.quickshop.api.inventory.InventoryWrapper;
import com.ghostchu.quickshop.api.obj.QUser;
import com.ghostchu.quickshop.api.shop.Shop;
import com.ghostchu.quickshop.api.shop.permission.BuiltInShopPermissionGroup;
import com.obsavex.playerbusinesses.api.business.BRole;
import com.obsavex.playerbusinesses.api.business.BStaff;
import com.obsavex.playerbusinesses.api.business.Business;
import com.obsavex.playerbusinesses.api.business.BusinessPermission;
import com.obsavex.playerbusinesses.api.expansion.ShopExpansion;
import com.obsavex.playerbusinesses.quickshop.commands.SetBusinessCommand;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;

public class QuickShopShop extends ShopExpansion {

    /**
     * Pending purchases keyed by purchaser UUID, so each player has at most one; a later purchase
     * replaces an earlier one. The map is created in onLoad, which must run before any handler
     * fires.
     */
    private Map<UUID, Transaction> transactionMap;
    private QuickShop quickShop;

    /**
     * Enabled only when the QuickShop-Hikari plugin is present and the shops.quickshop.enabled
     * config flag is true.
     */
    public boolean isEnabled() {
        return Bukkit.getPluginManager().getPlugin("QuickShop-Hikari") != null &&
                this.expansionConfig.getBoolean("shops.quickshop.enabled");
    }

    public String getName() {
        return "QuickShop Shop";
    }

    public void onLoad() {
        quickShop = QuickShop.getInstance();

        quickShop.getCommandManager().registerCmd(
                CommandContainer.builder()
                        .prefix("setbusiness")
                        .executor(new SetBusinessCommand(QuickShop.getInstance(), this))
                        .build()
        );

        plugin.getPluginScheduler().runTaskLater(task -> {
            // Loads the economy first, so the getEconomy call below returns the loaded economy,
            // which then becomes the wrapped one.
            quickShop.getEconomyLoader().load();

            // Replace QuickShop's economy with a wrapper that routes "b:" accounts to businesses
            try {
                // The private field is replaced through reflection. Any failure prints a stack
                // trace and leaves QuickShop's economy unwrapped, so "b:" accounts then go to the
                // plain economy.
                Field field = quickShop.getClass().getDeclaredField("economy");
                field.setAccessible(true);
                field.set(quickShop, new BusinessQuickShopEconomy(this, quickShop.getEconomy()));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }, 20L);
        transactionMap = new ConcurrentHashMap<>();
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void shopPurchaseEvent(final ShopPurchaseEvent event) {
        Shop shop = event.getShop();

        QUser user = shop.getOwner();
        if (user.getUsername() == null) return;
        // Shops without a username or without "b:" are ignored; the business name is the username
        // minus its first two characters.
        if (!user.getUsername().contains("b:")) return;
        Business business = this.api.getBusinessByName(user.getUsername().substring(2));
        if (business == null) {
            // A shop that names a business the API cannot find has the purchase cancelled with a
            // message.
            event.setCancelled(true, "Business not found.");
            return;
        }

        UUID purchaser = event.getPurchaser().getUniqueId();
        InventoryWrapper inventoryWrapper = event.getPurchaserInventory();
        Transaction transaction = new Transaction(shop, inventoryWrapper);
        transactionMap.put(purchaser, transaction);
        // The entry expires after 20 ticks. The two-argument remove drops only this same
        // Transaction, so a newer purchase stored in the meantime is kept.
        plugin.getPluginScheduler().runTaskLater(task -> transactionMap.remove(purchaser, transaction), 20L);
    }

    @EventHandler
    public void onTransaction(EconomyTransactionEvent event) {
        try {
            EconomyTransaction economyTransaction = event.getTransaction();
            // The player is paying, so this is a purchase from a business shop. The receiving
            // account's string has its brackets removed and its first two characters dropped, so
            // "[b:Bakery]" becomes "Bakery".
            if (economyTransaction.getFrom() instanceof Player) {
                Player client = (Player) economyTransaction.getFrom();
                Business business = this.api.getBusinessByName(economyTransaction.getTo().toString().replaceAll("[\\[\\]]", "").substring(2));
                if (business == null) return;

                // Removing the entry consumes the pending purchase, so a later economy event
                // without a new purchase records nothing.
                Transaction transaction = this.transactionMap.remove(client.getUniqueId());
                if (transaction == null) return;
                ItemStack itemStack = new ItemStack(transaction.getShop().getItem());
                // Item count is floor(amount / unit price), so 25.0 paid at a price of 10.0
                // records 2 items.
                itemStack.setAmount((int) Math.floor(economyTransaction.getAmount() / transaction.getShop().getPrice()));
                // true marks a payment from the client to the business; the call below passes
                // false for the business paying the client.
                business.getTransactions().addShopTransaction(economyTransaction.getAmount(), client, itemStack, true);
            }
            // This check also runs after the buying branch when that branch did not return, and
            // handles a business shop paying a player who sells to it.
            if (!(economyTransaction.getTo() instanceof Player)) return;
            Player client = (Player) economyTransaction.getTo();
            Business business = this.api.getBusinessByName(economyTransaction.getFrom().toString().replaceAll("[\\[\\]]", "").substring(2));
            if (business == null) return;

            Transaction transaction = this.transactionMap.remove(client.getUniqueId());
            if (transaction == null) return;
            // No transaction is recorded when the business balance is below the amount paid.
            if (business.getBalance() < economyTransaction.getAmount()) return;
            ItemStack itemStack = new ItemStack(transaction.getShop().getItem());
            itemStack.setAmount((int) Math.floor(economyTransaction.getAmount() / transaction.getShop().getPrice()));
            business.getTransactions().addShopTransaction(economyTransaction.getAmount(), client, itemStack, false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @EventHandler
    public void protectionEvent(final ShopProtectionCheckEvent event) {
        // getShopIncludeAttached also resolves shops from blocks attached to them, such as their
        // signs.
        Shop shop = quickShop.getShopManager().getShopIncludeAttached(event.getLocation());
        if (shop == null) return;

        QUser user = shop.getOwner();
        if (user.getUsername() == null) return;
        if (!user.getUsername().contains("b:")) return;
        // The boolean result is not used here; the call still deletes orphaned shops and adds
        // qualifying staff to the STAFF group.
        authorizeBusinessStaff(user.getUsername().substring(2), shop, event.getPlayer().getUniqueId());
    }

    /**
     * Deletes the shop and returns false when the business is gone. Returns true only for the
     * business's owners and CHESTSHOP holders, adding those not yet shop staff to the STAFF group.
     */
    private boolean authorizeBusinessStaff(String name, Shop shop, UUID authorizer) {
        Business business = this.api.getBusinessByName(name);
        if (business == null) {
            this.quickShop.getShopManager().deleteShop(shop);
            return false;
        }
        // Players who already hold the shop's STAFF group, so the group is not set twice.
        List<UUID> staff = shop.playersCanAuthorize(BuiltInShopPermissionGroup.STAFF);
        BStaff staffMember = business.getStaff().stream().filter(x -> x.getUUID().equals(authorizer)).findFirst().orElse(null);
        // A player who is not on the business staff is refused without any change to the shop.
        if (staffMember == null)
            return false;


        BRole role = staffMember.getRole();
        // Both the group update and the return value follow one rule: owner role, or a role
        // holding CHESTSHOP.
        if ((role.isOwner() || role.getPermission().contains(BusinessPermission.CHESTSHOP)) && !staff.contains(authorizer))
            shop.setPlayerGroup(authorizer, BuiltInShopPermissionGroup.STAFF);

        return role.isOwner() || role.getPermission().contains(BusinessPermission.CHESTSHOP);
    }

    @EventHandler
    public void shopAuthorized(final ShopAuthorizeCalculateEvent event) {
        Shop shop = event.getShop();
        QUser user = shop.getOwner();
        if (user.getUsername() == null) return;
        if (!user.getUsername().contains("b:")) return;
        // On business shops, owners and CHESTSHOP holders are authorized; others keep QuickShop's result.
        if (authorizeBusinessStaff(user.getUsername().substring(2), shop, event.getAuthorizer())) event.setResult(true);
    }

}
