/*
 * Connects ChestShop to the business system by treating any shop account or sign name that starts
 * with "b:" as a business account. Shop creation, account access and protection checks are granted
 * only to staff who own the business or hold the CHESTSHOP permission, and such staff are barred
 * from trading with their own business shop. Money transfers, balance checks and account-existence
 * checks aimed at a business UUID are answered from the business's balance and transaction log
 * rather than the player economy. None of the handlers run until onLoad registers them.
 */
package com.obsavex.playerbusinesses.chestshop;

import com.Acrobot.ChestShop.Database.Account;
import com.Acrobot.ChestShop.Events.AccountAccessEvent;
import com.Acrobot.ChestShop.Events.AccountQueryEvent;
import com.Acrobot.ChestShop.Events.Economy.AccountCheckEvent;
import com.Acrobot.ChestShop.Events.Economy.CurrencyCheckEvent;
import com.Acrobot.ChestShop.Events.Economy.CurrencyTransferEvent;
import com.Acrobot.ChestShop.Events.PreShopCreationEvent;
import com.Acrobot.ChestShop.Events.PreTransactionEvent;
import com.Acrobot.ChestShop.Events.Protection.ProtectionCheckEvent;
import com.Acrobot.ChestShop.Events.TransactionEvent;
import com.Acrobot.ChestShop.UUIDs.NameManager;
import com.obsavex.playerbusinesses.api.business.Business;
import com.obsavex.playerbusinesses.api.business.BusinessPermission;
import com.obsavex.playerbusinesses.api.expansion.ShopExpansion;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.inventory.ItemStack;

public class ChestShopShop extends ShopExpansion {

    @Override
    public boolean isEnabled() {
        // The ChestShop plugin must be installed and the config flag must be true; if either
        // fails, the expansion stays disabled.
        return Bukkit.getPluginManager().getPlugin("ChestShop") != null && expansionConfig.getBoolean("shops.chestshop.enabled");
    }

    @Override
    public String getName() {
        return "ChestShop Shop";
    }

    @Override
    public void onLoad() {
        // Registers every handler below with the host plugin, so none of them fire before this
        // call.
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onShopCreate(PreShopCreationEvent event) {
        Account ownerAccount = event.getOwnerAccount();
        // Falls back to the first sign line when ChestShop supplied no owner account, so a sign
        // reading "b:Bakery" names the business "Bakery".
        String name = ownerAccount != null ? ownerAccount.getName() : event.getSign().getLines()[0];
        if (!name.startsWith("b:")) return;
        String businessName = name.substring(2);
        Business business = api.getBusinessByName(businessName);
        if (business == null) return;
        Player player = event.getPlayer();
        // The player must be listed as staff and either be the owner or hold CHESTSHOP. Otherwise
        // the event is left untouched and goes ahead as an ordinary player shop.
        if (business.getStaff().stream().noneMatch(x -> x.getUUID().equals(player.getUniqueId()) && (x.getRole().isOwner() || x.getRole().getPermission().contains(BusinessPermission.CHESTSHOP)))) return;

        // The account name keeps the "b:" prefix, while its UUID is the business UUID that later
        // handlers look the business up by.
        Account account = new Account("b:" + businessName, business.getUUID());
        event.setOwnerAccount(account);
        event.setCreator(player);
    }

    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void accountAccess(AccountAccessEvent event) {
        Player player = event.getPlayer();
        Account account = event.getAccount();
        if (!account.getName().startsWith("b:")) return;
        Business business = api.getBusinessByUUID(account.getUuid());
        // A "b:" account whose UUID matches no business is refused outright rather than left for
        // other listeners.
        if (business == null) {
            event.setAccess(false);
            return;
        }

        if (business.getStaff().stream().noneMatch(x -> x.getUUID().equals(player.getUniqueId()) && (x.getRole().isOwner() || x.getRole().getPermission().contains(BusinessPermission.CHESTSHOP)))) {
            event.setAccess(false);
            return;
        }
        event.setAccess(true);
    }

    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void protectionCheck(ProtectionCheckEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();
        // Returns early when the block above is air, so only blocks with something on top are
        // examined.
        if (block.getRelative(BlockFace.UP).getType().isAir()) return;

        Sign sign = null;
        BlockState state = block.getState();
        if (state instanceof Sign) sign = (Sign) state;

        // The block above is only consulted when the block itself is not a sign.
        Block blockUp = sign == null ? block.getRelative(BlockFace.UP) : null;
        BlockState stateUp = blockUp == null ? null : blockUp.getState();
        if (blockUp != null && !blockUp.getType().isAir() && stateUp instanceof Sign) {
            sign = (Sign) stateUp;
        }
        if (sign == null) return;

        // The first sign line holds the owner name, for example "b:Bakery", which becomes "Bakery"
        // after the prefix is stripped.
        String businessName = sign.getLines()[0];
        if (!businessName.startsWith("b:")) return;

        businessName = businessName.substring(2);
        Business business = api.getBusinessByName(businessName);
        // A "b:" sign naming an unknown business denies protection access instead of passing the
        // decision on.
        if (business == null) {
            event.setResult(Event.Result.DENY);
            return;
        }

        if (business.getStaff().stream().noneMatch(x -> x.getUUID().equals(player.getUniqueId()) && (x.getRole().isOwner() || x.getRole().getPermission().contains(BusinessPermission.CHESTSHOP)))) {
            event.setResult(Event.Result.DENY);
            return;
        }
        event.setResult(Event.Result.ALLOW);
    }

    @EventHandler
    public void pretransferEvent(PreTransactionEvent event) {
        Player player = event.getClient();
        Account account = event.getOwnerAccount();
        if (!account.getName().startsWith("b:")) return;

        Business business = api.getBusinessByUUID(account.getUuid());
        if (business == null) return;
        // Staff with shop access cannot trade with their own business shop
        if (business.getStaff().stream().anyMatch(x -> x.getUUID().equals(player.getUniqueId()) && (x.getRole().isOwner() || x.getRole().getPermission().contains(BusinessPermission.CHESTSHOP)))) {
            // The cancellation is recorded both as a flag and with the OTHER outcome.
            event.setCancelled(true);
            event.setCancelled(PreTransactionEvent.TransactionOutcome.OTHER);
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void transferEvent(CurrencyTransferEvent event) {
        Player client = event.getInitiator();
        // The partner UUID must belong to a business; transfers between two players pass through
        // unchanged.
        Business business = this.api.getBusinessByUUID(event.getPartner());
        if (business == null) return;

        // The client's balance comes from the Vault economy expansion, while the company's balance
        // comes from the business itself.
        double clientBalance = super.plugin.getExpansionRegistry().getVaultExpansionEconomy().getBalance(client);
        double companyBalance = business.getBalance();
        double sentPrice = event.getAmountSent().doubleValue();
        double receivePrice = event.getAmountReceived().doubleValue();
        TransactionEvent transactionEvent = event.getTransactionEvent();

        // Reports a copy of stock[0] as the traded item, its amount raised with every later
        // similar stack; the stock is left as it is. Example: 16 dirt, 16 dirt, 16 dirt gives 48.
        ItemStack item = new ItemStack(transactionEvent.getStock()[0]);
        ItemStack[] stock = transactionEvent.getStock();
        for (int i = 0; i < stock.length; i++) {
            ItemStack itemStack = stock[i];
            if (itemStack == null) continue;
            if (item.isSimilar(itemStack) && i != 0) {
                item.setAmount(item.getAmount() + itemStack.getAmount());
            }
        }

        // For INITIATOR the business pays the client, so the company balance must cover sentPrice;
        // with a balance of 50 and a price of 60, handled is set to false. For PARTNER the
        // client's own balance is tested the same way.
        switch (event.getDirection()) {
            case INITIATOR:
                if (companyBalance >= sentPrice) {
                    event.setHandled(business.getTransactions().depositTransaction(client, sentPrice, receivePrice, item));
                } else event.setHandled(false);
                break;
            case PARTNER:
                //Player buying
                if (clientBalance >= sentPrice) {
                    event.setHandled(business.getTransactions().withdrawTransaction(client, sentPrice, receivePrice, item));
                } else event.setHandled(false);
                break;
        }
    }

    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onCurrencyCheck(CurrencyCheckEvent event) {
        UUID uuid = event.getAccount();
        Business business = this.api.getBusinessByUUID(uuid);
        if (business == null) return;

        // Answers from the business balance: with a balance of 100 and an amount of 120, hasEnough
        // is set to false.
        event.hasEnough(business.getBalance() >= event.getAmount().doubleValue());
    }

    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onAccCheck(AccountCheckEvent event) {
        UUID uuid = event.getAccount();
        Business business = this.api.getBusinessByUUID(uuid);
        if (business == null) return;

        // Any UUID that matches a business is reported as an existing account, even though the
        // player economy does not hold it.
        event.hasAccount(true);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onAccountQuery(AccountQueryEvent event) {
        String name = event.getName();
        if (!name.startsWith("b:")) return;
        // Expands a shortened name through ChestShop's name manager to the stored full name before
        // the prefix is stripped; if no account is found, the queried name is used as given.
        Account account = NameManager.getAccountFromShortName(name);
        if (account != null) name = account.getName();

        String businessName = name.substring(2);
        Business business = this.api.getBusinessByName(businessName);
        if (business == null) return;

        // Builds a new account from the resolved "b:" name and the business UUID, so it matches
        // the account made at shop creation.
        Account businessAccount = new Account(name, business.getUUID());
        event.setAccount(businessAccount);
    }
}
