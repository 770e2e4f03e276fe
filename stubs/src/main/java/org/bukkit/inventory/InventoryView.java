package org.bukkit.inventory;

import lombok.Getter;

/** Stand-in for Bukkit's InventoryView. */
public class InventoryView {
    @Getter
    private int repairCost;

    public void setProperty(Property property, int value) {
        // Any property sets repairCost, unlike Bukkit.
        repairCost = value;
    }

    public enum Property {
        REPAIR_COST
    }
}
