// Stand-in for QuickShop-Hikari's command manager.
package com.ghostchu.quickshop.command;

import com.ghostchu.quickshop.api.command.*;
import java.util.*;
import org.bukkit.entity.*;

public class SimpleCommandManager {
    private final Map<String, CommandContainer> commands = new HashMap<>();

    public void registerCmd(CommandContainer container) { commands.put(container.prefix(), container); }

    @SuppressWarnings("unchecked")
    private CommandHandler<Player> handler(String prefix) { return (CommandHandler<Player>) commands.get(prefix).executor(); }

    public void execute(Player sender, String prefix, String... args) {
        handler(prefix).onCommand(sender, "quickshop", new CommandParser(List.of(args)));
    }

    public List<String> tabComplete(Player sender, String prefix, String... args) {
        return handler(prefix).onTabComplete(sender, "quickshop", new CommandParser(List.of(args)));
    }
}
