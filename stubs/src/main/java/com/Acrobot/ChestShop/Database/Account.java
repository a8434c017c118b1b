// Stand-in for ChestShop's account: a name and a UUID.
package com.Acrobot.ChestShop.Database;

import java.util.*;

public record Account(String getName, UUID getUuid) {}
