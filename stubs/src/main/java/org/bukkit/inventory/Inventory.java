package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

import lombok.ToString;

/** Stand-in for Bukkit's Inventory. */
@ToString
public class Inventory {
    private final Map<Integer, ItemStack> slots = new TreeMap<>();

    public ItemStack getItem(int slot) {
        return slots.get(slot);
    }

    public void setItem(int slot, ItemStack item) {
        slots.put(slot, item);
    }

    /**
     * Fills the first empty slot; Bukkit merges stacks and returns leftovers.
     */
    public void addItem(ItemStack item) {
        int slot = 0;
        while (slots.get(slot) != null) slot++;
        setItem(slot, item);
    }

    public ItemStack getItemInMainHand() {
        return getItem(0);
    }
}
