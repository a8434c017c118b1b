// Stand-in for ChestShop's event of a trade with a shop: the stacks traded.
package com.Acrobot.ChestShop.Events;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class TransactionEvent extends Event {
    private final ItemStack[] stock;

    public TransactionEvent(ItemStack[] stock) { this.stock = stock; }

    public ItemStack[] getStock() { return stock; }
}
