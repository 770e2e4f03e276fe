package org.bukkit.inventory.meta;

/** Stand-in for Bukkit's EnchantmentStorageMeta. */
public class EnchantmentStorageMeta extends ItemMeta {
}
