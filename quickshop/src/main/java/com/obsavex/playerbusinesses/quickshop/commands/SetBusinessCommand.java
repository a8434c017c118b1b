/*
 * Handles "/quickshop setbusiness <name>". It finds the shop the player is looking at, either
 * directly or behind a wall sign, and checks that the shop is not already a business shop. It then
 * checks that the player may transfer ownership and is an owner or CHESTSHOP holder of the named
 * business. If all checks pass, it gives the shop to the business under a "b:"-prefixed username,
 * the prefix that the economy wrapper and QuickShopShop's handlers key on. Tab completion lists
 * business names.
 */
package com.obsavex.playerbusinesses.quickshop.commands;

import com.ghostchu.quickshop.QuickShop;
import com.ghostchu.quickshop.api.command.CommandHandler;
import com.ghostchu.quickshop.api.command.CommandParser;
import com.ghostchu.quickshop.api.obj.QUser;
import com.ghostchu.quickshop.api.shop.Shop;
import com.ghostchu.quickshop.api.shop.ShopManager;
import com.ghostchu.quickshop.api.shop.permission.BuiltInShopPermission;
import com.ghostchu.quickshop.obj.QUserImpl;
import com.obsavex.playerbusinesses.api.business.Business;
import com.obsavex.playerbusinesses.api.business.BusinessPermission;
import com.obsavex.playerbusinesses.api.expansion.ShopExpansion;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.block.data.type.WallSign;
import org.bukkit.entity.Player;

public class SetBusinessCommand implements CommandHandler<Player> {

    private final QuickShop quickShop;
    private final ShopExpansion expansion;

    public SetBusinessCommand(QuickShop quickShop, ShopExpansion expansion) {
        this.quickShop = quickShop;
        this.expansion = expansion;
        // Registers the three messages in every available language so that text().of can resolve
        // them; {0} in business-set takes the business name.
        quickShop.text().getAvailableLanguages().forEach(x -> {
            quickShop.text().register(x, "business-not-found", "<red>Business not found.");
            quickShop.text().register(x, "business-set", "<green>Shop set to business <yellow>{0}<green>.");
            quickShop.text().register(x, "already-business", "<red>This shop is already a business. Destroy it and try again.");
        });
    }

    @Override
    public void onCommand(Player sender, String commandLabel, CommandParser parser) {
        if (parser.getArgs().isEmpty()) {
            this.quickShop.text().of(sender, "command-incorrect", "/quickshop setbusiness <business name>").send();
            return;
        }
        ShopManager shopManager = quickShop.getShopManager();
        // Exact ray trace up to 10 blocks away; it returns null when nothing is in range.
        Block targetBlock = sender.getTargetBlockExact(10);
        if (targetBlock == null) {
            quickShop.text().of(sender, "not-looking-at-shop").send();
            return;
        }
        Shop shop = shopManager.getShopIncludeAttached(targetBlock.getLocation());
        // A wall sign hangs on the block opposite its facing, so a sign facing north is looked up
        // on the block south of it.
        if (shop == null && targetBlock.getType().name().contains("SIGN") && targetBlock.getBlockData() instanceof WallSign) {
            WallSign sign = (WallSign) targetBlock.getBlockData();
            shop = shopManager.getShopIncludeAttached(targetBlock.getRelative(sign.getFacing().getOppositeFace()).getLocation());
        }

        if (targetBlock.getType().isAir() || shop == null) {
            quickShop.text().of(sender, "not-looking-at-shop").send();
            return;
        }

        QUser user = shop.getOwner();
        // A shop already owned under a "b:" name cannot be reassigned to another business.
        if (user.getUsername() != null && user.getUsername().contains("b:")) {
            quickShop.text().of(sender, "already-business").send();
            return;
        }

        // The player must hold QuickShop's ownership-transfer permission on the shop itself, apart
        // from any business role.
        if (!shop.playerAuthorize(sender.getUniqueId(), BuiltInShopPermission.OWNERSHIP_TRANSFER)) {
            quickShop.text().of(sender, "no-permission").send();
            return;
        }

        // Only the first argument is used as the business name.
        Business business = this.expansion.api.getBusinessByName(parser.getArgs().get(0));
        if (business == null) {
            quickShop.text().of(sender, "business-not-found").send();
            return;
        }

        // Same owner-or-CHESTSHOP rule that QuickShopShop applies when authorizing staff on
        // business shops.
        if (business.getStaff().stream().noneMatch(x -> x.getUUID().equals(sender.getUniqueId()) && (x.getRole().isOwner() || x.getRole().getPermission().contains(BusinessPermission.CHESTSHOP)))) {
            quickShop.text().of(sender, "no-permission").send();
            return;
        }

        // The owner becomes the business UUID with username "b:" plus the name, so "Bakery"
        // becomes "b:Bakery", which the economy wrapper strips back to "Bakery".
        shop.setOwner(QUserImpl.createFullFilled(business.getUUID(), "b:" + business.getName(), false));
        quickShop.text().of(sender, "business-set", business.getName()).send();
    }

    @Override
    public List<String> onTabComplete(Player sender, String commandLabel, CommandParser parser) {
        // Suggests every business name, whatever the player has typed and whatever their role.
        return this.expansion.api.getBusinesses().stream().map(Business::getName).collect(Collectors.toList());
    }
}
