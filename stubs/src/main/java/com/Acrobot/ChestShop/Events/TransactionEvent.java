// Stand-in for ChestShop's TransactionEvent.
package com.Acrobot.ChestShop.Events;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public record TransactionEvent(ItemStack[] getStock) implements Event {}
