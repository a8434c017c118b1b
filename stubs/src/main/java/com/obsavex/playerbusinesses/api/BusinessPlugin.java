// Stand-in for the business plugin that loads the expansions.
package com.obsavex.playerbusinesses.api;

import com.obsavex.playerbusinesses.api.expansion.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public class BusinessPlugin implements Plugin {
    private final ExpansionRegistry expansionRegistry = new ExpansionRegistry(this);
    private final BusinessAPI api = new BusinessAPI(expansionRegistry.getVaultExpansionEconomy());
    private final FileConfiguration config = new FileConfiguration();
    private final PluginScheduler pluginScheduler = new PluginScheduler();

    public String getName() { return "Businesses"; }

    public BusinessAPI getAPI() { return api; }

    public FileConfiguration getConfig() { return config; }

    public ExpansionRegistry getExpansionRegistry() { return expansionRegistry; }

    public PluginScheduler getPluginScheduler() { return pluginScheduler; }
}
