// Stand-in for the business plugin that loads the expansions.
package com.obsavex.playerbusinesses.api;

import com.obsavex.playerbusinesses.api.expansion.ExpansionRegistry;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class BusinessPlugin implements Plugin {
    private final VaultExpansionEconomy economy = new VaultExpansionEconomy();
    private final BusinessAPI api = new BusinessAPI(economy);
    private final FileConfiguration config = new FileConfiguration();
    private final ExpansionRegistry expansionRegistry = new ExpansionRegistry(this, economy);
    private final PluginScheduler pluginScheduler = new PluginScheduler();

    public String getName() { return "Businesses"; }

    public BusinessAPI getAPI() { return api; }

    public FileConfiguration getConfig() { return config; }

    public ExpansionRegistry getExpansionRegistry() { return expansionRegistry; }

    public PluginScheduler getPluginScheduler() { return pluginScheduler; }
}
