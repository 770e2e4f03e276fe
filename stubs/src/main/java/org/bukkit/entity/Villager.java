package org.bukkit.entity;

import lombok.Data;

/** Stand-in for Bukkit's Villager. */
@Data
public class Villager {
    private final Profession profession;

    public enum Profession {
        /**
         * Only two professions, unlike Bukkit's full set.
         */
        FARMER, LIBRARIAN
    }
}
