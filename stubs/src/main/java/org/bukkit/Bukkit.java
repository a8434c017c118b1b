// Stand-in for the Bukkit server.
package org.bukkit;

import org.bukkit.plugin.*;

public final class Bukkit {
    private static final PluginManager PLUGIN_MANAGER = new PluginManager();

    public static PluginManager getPluginManager() { return PLUGIN_MANAGER; }
}
