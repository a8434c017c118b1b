// Stand-in for the business plugin's expansion registry.
package com.obsavex.playerbusinesses.api.expansion;

import com.obsavex.playerbusinesses.api.*;

public class ExpansionRegistry {
    private final BusinessPlugin plugin;
    private final VaultExpansionEconomy vaultExpansionEconomy = new VaultExpansionEconomy();

    public ExpansionRegistry(BusinessPlugin plugin) { this.plugin = plugin; }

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
