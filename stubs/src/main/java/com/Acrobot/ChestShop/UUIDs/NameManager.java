// Stand-in for ChestShop's NameManager.
package com.Acrobot.ChestShop.UUIDs;

import com.Acrobot.ChestShop.Database.*;
import java.util.*;

public final class NameManager {
    private static final Map<String, Account> SHORT_NAMES = new HashMap<>();

    public static void storeShortName(String shortName, Account account) { SHORT_NAMES.put(shortName, account); }

    public static Account getAccountFromShortName(String shortName) { return SHORT_NAMES.get(shortName); }
}
