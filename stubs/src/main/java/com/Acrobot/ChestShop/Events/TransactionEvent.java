// Stand-in for ChestShop's TransactionEvent.
package com.Acrobot.ChestShop.Events;

import org.bukkit.event.*;
import org.bukkit.inventory.*;

public record TransactionEvent(ItemStack[] getStock) implements Event {}
