// Stand-in for Bukkit's item stack: a material and an amount.
package org.bukkit.inventory;

import org.bukkit.*;

public class ItemStack {
    private final Material type;
    private int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(ItemStack stack) { this(stack.type, stack.amount); }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    /**
     * Compares material only, while Bukkit's isSimilar also compares item meta.
     */
    public boolean isSimilar(ItemStack stack) { return stack != null && stack.type == type; }

    @Override
    public String toString() { return amount + " " + type; }
}
