// Stand-in for the business plugin's ShopExpansion.
package com.obsavex.playerbusinesses.api.expansion;

import com.obsavex.playerbusinesses.api.*;
import org.bukkit.configuration.file.*;
import org.bukkit.event.*;

public abstract class ShopExpansion implements Listener {
    public BusinessAPI api;
    public BusinessPlugin plugin;
    public FileConfiguration expansionConfig;

    public abstract boolean isEnabled();

    public abstract String getName();

    public abstract void onLoad();
}
