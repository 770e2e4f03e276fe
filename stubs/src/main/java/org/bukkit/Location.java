package org.bukkit;

import lombok.Data;

/** Stand-in for Bukkit's Location. */
@Data
public class Location {
    private final World world;
}
