package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.SneakyThrows;

/** Stand-in for Bukkit's ItemMeta. */
@Data
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;

    public boolean hasLore() {
        return lore != null;
    }

    public List<String> getLore() {
        // Throws when lore is null; Bukkit returns null.
        return new ArrayList<>(lore);
    }

    @Override
    @SneakyThrows
    public ItemMeta clone() {
        return (ItemMeta) super.clone();
    }
}
