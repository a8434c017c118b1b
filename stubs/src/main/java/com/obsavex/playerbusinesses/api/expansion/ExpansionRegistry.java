// Stand-in for the business plugin's expansion registry.
package com.obsavex.playerbusinesses.api.expansion;

import com.obsavex.playerbusinesses.api.BusinessPlugin;
import com.obsavex.playerbusinesses.api.VaultExpansionEconomy;

public class ExpansionRegistry {
    private final BusinessPlugin plugin;
    private final VaultExpansionEconomy vaultExpansionEconomy;

    public ExpansionRegistry(BusinessPlugin plugin, VaultExpansionEconomy vaultExpansionEconomy) {
        this.plugin = plugin;
        this.vaultExpansionEconomy = vaultExpansionEconomy;
    }

    public VaultExpansionEconomy getVaultExpansionEconomy() { return vaultExpansionEconomy; }

    public boolean register(ShopExpansion expansion) {
        expansion.api = plugin.getAPI();
        expansion.plugin = plugin;
        expansion.expansionConfig = plugin.getConfig();
        if (!expansion.isEnabled()) return false;
        expansion.onLoad();
        return true;
    }
}
