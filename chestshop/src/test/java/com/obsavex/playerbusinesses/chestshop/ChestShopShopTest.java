/*
 * Checks the ChestShop expansion from outside: each test fires a ChestShop event through the
 * plugin manager, then reads back what the registered ChestShopShop wrote into it. load() runs
 * before every test. It resets the server to hold only a plugin named ChestShop, gives Acme two
 * members with different rights and enables shops.chestshop.enabled, so registration succeeds.
 * Acme starts each test with a balance of 100, the base for every money figure below.
 */
package com.obsavex.playerbusinesses.chestshop;

import static com.Acrobot.ChestShop.Events.Economy.CurrencyTransferEvent.Direction.INITIATOR;
import static com.Acrobot.ChestShop.Events.Economy.CurrencyTransferEvent.Direction.PARTNER;
import static org.bukkit.event.Event.Result.*;
import static org.junit.jupiter.api.Assertions.*;

import com.Acrobot.ChestShop.Database.*;
import com.Acrobot.ChestShop.Events.*;
import com.Acrobot.ChestShop.Events.Economy.*;
import com.Acrobot.ChestShop.Events.Protection.*;
import com.Acrobot.ChestShop.UUIDs.*;
import com.obsavex.playerbusinesses.api.*;
import com.obsavex.playerbusinesses.api.business.*;
import java.math.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;

class ChestShopShopTest {
    /**
     * JUnit makes a new instance for each test, so host, players and Acme are fresh every time.
     * State reached through static calls, such as Bukkit.getPluginManager() and NameManager,
     * carries over between tests.
     */
    private final BusinessPlugin host = new BusinessPlugin();
    private final Player owner = new Player("owner", null), staff = new Player("staff", null), customer = new Player("customer", null);
    private final Business acme = host.getAPI().addBusiness("Acme", 100);
    /**
     * The account a business shop should end up with: the name b:Acme with the business's own
     * UUID. Account is a record, so assertEquals compares both parts.
     */
    private final Account account = new Account("b:Acme", acme.getUUID());

    @BeforeEach
    void load() {
        // Clears whatever an earlier test left in the plugin manager, then adds a plugin that has
        // nothing but the name ChestShop.
        Bukkit.getPluginManager().clearPlugins();
        Bukkit.getPluginManager().addPlugin(() -> "ChestShop");
        acme.addStaff(owner.getUniqueId(), true);
        acme.addStaff(staff.getUniqueId(), false, BusinessPermission.CHESTSHOP);
        host.getConfig().set("shops.chestshop.enabled", true);
        // Both conditions hold here, so registration must return true. A test that wants a refusal
        // has to undo one of them first, as loadsOnlyWhenChestShopIsPresentAndEnabled does.
        assertTrue(host.getExpansionRegistry().register(new ChestShopShop()));
    }

    /**
     * Returns the same event it fired, so a test can read the fields listeners set on it. The
     * assertions run straight after, so they rely on callEvent having run the handlers before it
     * returns.
     */
    private static <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Builds a Sign whose first line is the given text and whose other three lines are empty.
     */
    private static Sign sign(String firstLine) { return () -> new String[] {firstLine, "", "", ""}; }

    @Test
    void loadsOnlyWhenChestShopIsPresentAndEnabled() {
        Bukkit.getPluginManager().clearPlugins();
        assertFalse(host.getExpansionRegistry().register(new ChestShopShop()));
        Bukkit.getPluginManager().addPlugin(() -> "ChestShop");
        host.getConfig().set("shops.chestshop.enabled", false);
        assertFalse(host.getExpansionRegistry().register(new ChestShopShop()));
        // load() did register an expansion, yet Acme must now have no account. So after this
        // test's clearPlugins and refused registrations, nothing may answer for the business.
        assertFalse(call(new AccountCheckEvent(acme.getUUID())).hasAccount());
        assertEquals("ChestShop Shop", new ChestShopShop().getName());
    }

    @Test
    void shopStaffCreatesABusinessShopAndOthersDoNot() {
        // staff holds CHESTSHOP and the sign reads b:Acme, so the owner account becomes Acme's
        // account and staff is recorded as creator.
        PreShopCreationEvent event = call(new PreShopCreationEvent(staff, sign("b:Acme"), null));
        assertEquals(account, event.getOwnerAccount());
        assertEquals(staff, event.getCreator());
        // customer is not a member of Acme, so the owner account stays null.
        assertNull(call(new PreShopCreationEvent(customer, sign("b:Acme"), null)).getOwnerAccount());
        Account unknown = new Account("b:Gone", UUID.randomUUID());
        // An empty first line and a preset account of an unknown business: the account is left as
        // given and no creator is set, even though owner runs it.
        event = call(new PreShopCreationEvent(owner, sign(""), unknown));
        assertEquals(unknown, event.getOwnerAccount());
        assertNull(event.getCreator());
    }

    @Test
    void businessAccountIsOpenToOwnerAndShopStaffOnly() {
        // The member added with the true flag may use the business account; a player outside the
        // business may not.
        assertTrue(call(new AccountAccessEvent(owner, account)).getAccess());
        assertFalse(call(new AccountAccessEvent(customer, account)).getAccess());
        // Even that member is refused an account named like a business that does not exist.
        assertFalse(call(new AccountAccessEvent(owner, new Account("b:Gone", UUID.randomUUID()))).getAccess());
        // getAccess is a Boolean, so null means nothing set it: accounts not named like a business
        // are left alone.
        assertNull(call(new AccountAccessEvent(customer, new Account("customer", customer.getUniqueId()))).getAccess());
    }

    @Test
    void businessSignProtectsItsBlockFromOthers() {
        World world = new World();
        Block chest = world.getBlockAt(0, 64, 0), gone = world.getBlockAt(5, 64, 0);
        // Layout: a chest at (0,64,0) with an Acme sign on the block above, and at (5,64,0) a sign
        // of an unknown business with a chest above it.
        chest.set(Material.CHEST, null, null);
        chest.getRelative(BlockFace.UP).set(Material.OAK_SIGN, sign("b:Acme"), null);
        gone.set(Material.OAK_SIGN, sign("b:Gone"), null);
        gone.getRelative(BlockFace.UP).set(Material.CHEST, null, null);
        // The Acme chest is open to owner and closed to customer. The unknown business's sign is
        // denied even to owner, while the chest above it stays at DEFAULT.
        assertEquals(ALLOW, call(new ProtectionCheckEvent(chest, owner)).getResult());
        assertEquals(DENY, call(new ProtectionCheckEvent(chest, customer)).getResult());
        assertEquals(DENY, call(new ProtectionCheckEvent(gone, owner)).getResult());
        assertEquals(DEFAULT, call(new ProtectionCheckEvent(gone.getRelative(BlockFace.UP), customer)).getResult());
    }

    @Test
    void staffCannotTradeWithTheirOwnBusinessShop() {
        // A member trading with their own business's shop is cancelled with outcome OTHER; a
        // customer goes through.
        PreTransactionEvent event = call(new PreTransactionEvent(staff, account));
        assertTrue(event.isCancelled());
        assertEquals(PreTransactionEvent.TransactionOutcome.OTHER, event.getOutcome());
        assertFalse(call(new PreTransactionEvent(customer, account)).isCancelled());
    }

    /**
     * Fires a transfer between customer and Acme, with the same amount sent and received, and
     * returns whether the expansion marked it handled.
     */
    private boolean transfer(double amount, CurrencyTransferEvent.Direction direction, ItemStack... stock) {
        BigDecimal money = BigDecimal.valueOf(amount);
        return call(new CurrencyTransferEvent(customer, acme.getUUID(), money, money, direction, new TransactionEvent(stock))).isHandled();
    }

    @Test
    void customerPaysTheBusinessForEverySimilarStackAndIsPaidBackWhenSelling() {
        host.getExpansionRegistry().getVaultExpansionEconomy().deposit(customer, 50);
        ItemStack dirt = new ItemStack(Material.DIRT, 16);
        // PARTNER moves 30 from customer to Acme. The stock holds three 16-dirt stacks and a null,
        // so the entry must hold one stack of 16 + 16 + 16 = 48, with the null skipped.
        assertTrue(transfer(30, PARTNER, dirt, new ItemStack(dirt), null, new ItemStack(dirt)));
        assertEquals(48, acme.getTransactions().getEntries().get(0).item().getAmount());
        // The first stock stack still holds 16, so the recorded stack was built apart from it.
        assertEquals(16, dirt.getAmount());
        // INITIATOR pays the other way: Acme sends 120 to customer.
        assertTrue(transfer(120, INITIATOR, dirt));
        // 100 + 30 - 120 = 10 for Acme, and 50 - 30 + 120 = 140 for customer.
        assertEquals(10, acme.getBalance());
        assertEquals(140, host.getExpansionRegistry().getVaultExpansionEconomy().getBalance(customer));
    }

    @Test
    void shortFundsLeaveTheTransferUnhandled() {
        // customer has put nothing in during this test, so 1 is more than they hold. Acme holds
        // 100, so paying out 101 fails as well, and its balance must stay unchanged.
        assertFalse(transfer(1, PARTNER, new ItemStack(Material.DIRT, 1)));
        assertFalse(transfer(101, INITIATOR, new ItemStack(Material.DIRT, 1)));
        assertEquals(100, acme.getBalance());
    }

    @Test
    void businessUuidHasAnAccountWithTheBusinessBalance() {
        assertTrue(call(new AccountCheckEvent(acme.getUUID())).hasAccount());
        // The check is inclusive: exactly the balance of 100 passes, and 101 fails.
        assertTrue(call(new CurrencyCheckEvent(acme.getUUID(), BigDecimal.valueOf(100))).hasEnough());
        assertFalse(call(new CurrencyCheckEvent(acme.getUUID(), BigDecimal.valueOf(101))).hasEnough());
    }

    @Test
    void businessNameOrItsShortNameQueriesTheBusinessAccount() {
        assertEquals(account, call(new AccountQueryEvent("b:Acme")).getAccount());
        // The short name points at an Account with a random UUID, yet the expected answer carries
        // Acme's real UUID. The entry stays in NameManager's static map after this test.
        NameManager.storeShortName("b:Ac", new Account("b:Acme", UUID.randomUUID()));
        assertEquals(account, call(new AccountQueryEvent("b:Ac")).getAccount());
        assertNull(call(new AccountQueryEvent("b:Gone")).getAccount());
    }
}
