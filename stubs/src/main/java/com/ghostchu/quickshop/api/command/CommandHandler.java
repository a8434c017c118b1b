// Stand-in for QuickShop-Hikari's handler of a sub-command.
package com.ghostchu.quickshop.api.command;

import java.util.*;

public interface CommandHandler<T> {
    void onCommand(T sender, String commandLabel, CommandParser parser);

    List<String> onTabComplete(T sender, String commandLabel, CommandParser parser);
}
