package org.bukkit;

/** Stand-in for Bukkit's ChatColor. */
public final class ChatColor {
    public static final String GREEN = "\u00a7a", GOLD = "\u00a76", YELLOW = "\u00a7e";
}
