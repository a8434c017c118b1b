/*
 * Tests the QuickShop-Hikari expansion. Before each test a shop with a one-dirt item is placed on
 * a chest at (0,64,0), owned by the player owner. Each test then fires QuickShop events, runs the
 * setbusiness command or uses the wrapped economy, and checks the shop, the business and the
 * players' messages. load() leaves only the quickShop plugin on the server, gives Acme three
 * members with different rights and registers the expansion. Ticks advanced on the host scheduler
 * decide when the economy is wrapped and how long a purchase waits for its payment.
 */
package com.obsavex.playerbusinesses.quickshop;

import static com.ghostchu.quickshop.api.shop.permission.BuiltInShopPermissionGroup.STAFF;
import static org.junit.jupiter.api.Assertions.*;

import com.ghostchu.quickshop.*;
import com.ghostchu.quickshop.api.economy.*;
import com.ghostchu.quickshop.api.event.*;
import com.ghostchu.quickshop.api.obj.*;
import com.ghostchu.quickshop.api.shop.*;
import com.ghostchu.quickshop.obj.*;
import com.obsavex.playerbusinesses.api.*;
import com.obsavex.playerbusinesses.api.business.*;
import com.obsavex.playerbusinesses.api.business.BusinessTransactions.Entry;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.type.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;

class QuickShopShopTest {
    private final BusinessPlugin host = new BusinessPlugin();
    private final QuickShop quickShop = new QuickShop();
    private final World world = new World();
    private final Block chest = world.getBlockAt(0, 64, 0);
    private final Location near = new Location(world, 0, 64, 5);
    /**
     * All players stand near the chest; setBusiness also turns a player to face its target.
     */
    private final Player owner = new Player("owner", near), staff = new Player("staff", near), clerk = new Player("clerk", near), customer = new Player("customer", near);
    private final Business acme = host.getAPI().addBusiness("Acme", 100);
    /**
     * QUsers that own a shop by business name: Acme's with its real UUID, and one for a business
     * that does not exist.
     */
    private final QUser acmeUser = QUserImpl.createFullFilled(acme.getUUID(), "b:Acme", false), goneUser = QUserImpl.createFullFilled(UUID.randomUUID(), "b:Gone", false);
    private final QUser buyer = QUserImpl.createFullFilled(customer.getUniqueId(), "customer", true);
    private final Shop shop = new Shop(QUserImpl.createFullFilled(owner.getUniqueId(), "owner", true), new ItemStack(Material.DIRT, 1), 10);

    @BeforeEach
    void load() {
        Bukkit.getPluginManager().clearPlugins();
        Bukkit.getPluginManager().addPlugin(quickShop);
        // owner gets the true flag, staff gets CHESTSHOP, and clerk gets no permission; the tests
        // tell these three apart.
        acme.addStaff(owner.getUniqueId(), true);
        acme.addStaff(staff.getUniqueId(), false, BusinessPermission.CHESTSHOP);
        acme.addStaff(clerk.getUniqueId(), false);
        host.getConfig().set("shops.quickshop.enabled", true);
        assertTrue(host.getExpansionRegistry().register(new QuickShopShop()));
        chest.set(Material.CHEST, null, null);
        quickShop.getShopManager().placeShop(chest.getLocation(), shop);
    }

    private static <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Returns the player's latest message, so each assertion reads only this command's reply. An
     * empty message list would make get(-1) throw, so the command has to reply every time.
     */
    private String setBusiness(Player player, Block target, String... args) {
        player.lookAt(target);
        quickShop.getCommandManager().execute(player, "setbusiness", args);
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    @Test
    void loadsOnlyWhenQuickShopIsPresentAndEnabledAndWrapsItsEconomyAfter20Ticks() {
        Bukkit.getPluginManager().clearPlugins();
        assertFalse(host.getExpansionRegistry().register(new QuickShopShop()));
        Bukkit.getPluginManager().addPlugin(quickShop);
        host.getConfig().set("shops.quickshop.enabled", false);
        assertFalse(host.getExpansionRegistry().register(new QuickShopShop()));
        assertEquals("QuickShop Shop", new QuickShopShop().getName());
        // The economy stays null through 19 ticks and is wrapped on the 20th; the wrapper's
        // provider name names the economy underneath.
        host.getPluginScheduler().advance(19);
        assertNull(quickShop.getEconomy());
        host.getPluginScheduler().advance(1);
        assertEquals("Business Economy (Underlying: SimpleEconomy)", quickShop.getEconomy().getProviderName());
    }

    @Test
    void ownerSetsTheShopBehindTheWallSignToTheirBusiness() {
        // A wall sign on the chest's south side, facing south; the command must reach the chest
        // behind it.
        Block sign = chest.getRelative(BlockFace.SOUTH);
        sign.set(Material.OAK_WALL_SIGN, null, (WallSign) () -> BlockFace.SOUTH);
        assertEquals("Shop set to business Acme.", setBusiness(owner, sign, "Acme"));
        assertEquals(acmeUser, shop.getOwner());
        // Tab completion offers Acme even to customer, who belongs to no business.
        assertEquals(List.of("Acme"), quickShop.getCommandManager().tabComplete(customer, "setbusiness"));
    }

    @Test
    void eachRefusalOfSetBusinessTellsWhyAndChangesNothing() {
        // Each call misses one condition: the argument, a shop block, the true flag (staff has
        // only CHESTSHOP), a known business, or membership of that business.
        assertEquals("command-incorrect", setBusiness(owner, chest));
        assertEquals("not-looking-at-shop", setBusiness(owner, chest.getRelative(BlockFace.UP), "Acme"));
        assertEquals("no-permission", setBusiness(staff, chest, "Acme"));
        assertEquals("Business not found.", setBusiness(owner, chest, "Gone"));
        host.getAPI().addBusiness("Other", 0);
        assertEquals("no-permission", setBusiness(owner, chest, "Other"));
        // After all these refusals the shop still belongs to the player owner.
        assertEquals("owner", shop.getOwner().getUsername());
        shop.setOwner(acmeUser);
        assertEquals("This shop is already a business. Destroy it and try again.", setBusiness(owner, chest, "Acme"));
    }

    @Test
    void wrappedEconomySettlesBusinessAccountsAndPassesOthersOn() {
        // Acme has 100 + 5 = 105, so 106 cannot be withdrawn but 100 can, leaving 5. b:Gone is no
        // business, yet its 7 stays under that name. customer gets 3 through the OfflinePlayer
        // overload and loses 1 through the UUID one, leaving 2, so both overloads reach the same
        // account.
        host.getPluginScheduler().advance(20);
        AbstractEconomy economy = quickShop.getEconomy();
        assertTrue(economy.deposit("b:Acme", 5, null, null));
        assertFalse(economy.withdraw("b:Acme", 106, null, null));
        assertTrue(economy.withdraw("b:Acme", 100, null, null));
        assertEquals(5, economy.getBalance("b:Acme", null, null));
        economy.deposit("b:Gone", 7, null, null);
        economy.deposit(customer, 3, null, null);
        assertTrue(economy.withdraw(customer.getUniqueId(), 1, null, null));
        assertEquals(7, economy.getBalance("b:Gone", null, null));
        assertEquals(2, economy.getBalance(customer, null, null));
    }

    /**
     * Fires a sale the way these tests model it: the purchase event first, then a 30 transfer
     * between the given parties.
     */
    private void purchase(Object from, Object to) {
        call(new ShopPurchaseEvent(shop, buyer, null));
        call(new EconomyTransactionEvent(new EconomyTransaction(from, to, 30)));
    }

    @Test
    void purchasesAndSalesOfABusinessShopAreRecordedOnceWithin20Ticks() {
        shop.setOwner(acmeUser);
        purchase(customer, acmeUser);
        purchase(acmeUser, customer);
        // A transfer with no purchase before it, and one arriving 21 ticks after its purchase,
        // must add nothing, so only the two paired sales are recorded.
        call(new EconomyTransactionEvent(new EconomyTransaction(customer, acmeUser, 30)));
        call(new ShopPurchaseEvent(shop, buyer, null));
        host.getPluginScheduler().advance(21);
        call(new EconomyTransactionEvent(new EconomyTransaction(customer, acmeUser, 30)));
        List<Entry> entries = acme.getTransactions().getEntries();
        assertEquals(List.of(true, false), entries.stream().map(Entry::bought).toList());
        assertEquals(3, entries.get(0).item().getAmount());
        shop.setOwner(goneUser);
        // A purchase from a shop owned by an unknown business is cancelled with this reason.
        assertEquals("Business not found.", call(new ShopPurchaseEvent(shop, acmeUser, null)).getCancelReason());
    }

    @Test
    void protectionCheckAddsShopStaffAndDeletesTheShopOfAGoneBusiness() {
        shop.setOwner(acmeUser);
        // staff holds CHESTSHOP and is added to the shop's STAFF group; clerk lacks it and is not.
        call(new ShopProtectionCheckEvent(chest.getLocation(), staff));
        call(new ShopProtectionCheckEvent(chest.getLocation(), clerk));
        assertEquals(List.of(staff.getUniqueId()), shop.playersCanAuthorize(STAFF));
        shop.setOwner(goneUser);
        // Once the owner is an unknown business, a protection check removes the shop from the
        // chest.
        call(new ShopProtectionCheckEvent(chest.getLocation(), staff));
        assertNull(quickShop.getShopManager().getShopIncludeAttached(chest.getLocation()));
    }

    @Test
    void shopStaffAreAuthorizedOnBusinessShopsAndOthersKeepQuickShopsResult() {
        // null means the result was never set. Only staff on a business shop is granted; clerk and
        // customer keep QuickShop's own result.
        assertNull(call(new ShopAuthorizeCalculateEvent(shop, staff.getUniqueId())).getResult());
        shop.setOwner(acmeUser);
        assertTrue(call(new ShopAuthorizeCalculateEvent(shop, staff.getUniqueId())).getResult());
        assertNull(call(new ShopAuthorizeCalculateEvent(shop, clerk.getUniqueId())).getResult());
        assertNull(call(new ShopAuthorizeCalculateEvent(shop, customer.getUniqueId())).getResult());
    }
}
