package org.bukkit.event.inventory;

import lombok.Data;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's PrepareAnvilEvent. */
@Data
public class PrepareAnvilEvent {
    private final Inventory inventory;
    /**
     * This view is always a fresh empty one, not the anvil view the player has open as in Bukkit.
     */
    private final InventoryView view = new InventoryView();
    private ItemStack result;
}
