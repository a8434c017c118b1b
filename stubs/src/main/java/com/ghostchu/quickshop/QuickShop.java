// Stand-in for the QuickShop-Hikari plugin.
package com.ghostchu.quickshop;

import com.ghostchu.quickshop.api.economy.*;
import com.ghostchu.quickshop.api.shop.*;
import com.ghostchu.quickshop.command.*;
import com.ghostchu.quickshop.economy.*;
import com.ghostchu.quickshop.localization.*;
import org.bukkit.plugin.*;

public class QuickShop implements Plugin {
    private static QuickShop instance;
    private final SimpleCommandManager commandManager = new SimpleCommandManager();
    private final EconomyLoader economyLoader = new EconomyLoader();
    private final ShopManager shopManager = new ShopManager();
    private final TextManager textManager = new TextManager();
    private AbstractEconomy economy;

    public class EconomyLoader {
        public void load() { economy = new SimpleEconomy(); }
    }

    public QuickShop() { instance = this; }

    public static QuickShop getInstance() { return instance; }

    public String getName() { return "QuickShop-Hikari"; }

    public SimpleCommandManager getCommandManager() { return commandManager; }

    public EconomyLoader getEconomyLoader() { return economyLoader; }

    public AbstractEconomy getEconomy() { return economy; }

    public ShopManager getShopManager() { return shopManager; }

    public TextManager text() { return textManager; }
}
