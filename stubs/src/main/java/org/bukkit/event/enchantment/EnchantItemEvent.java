package org.bukkit.event.enchantment;

import lombok.Data;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's EnchantItemEvent. */
@Data
public class EnchantItemEvent {
    private final ItemStack item;
    /**
     * The cost is fixed here; Bukkit lets handlers change it with setExpLevelCost.
     */
    private final int expLevelCost;
}
