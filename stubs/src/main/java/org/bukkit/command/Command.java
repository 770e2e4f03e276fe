package org.bukkit.command;

import lombok.Data;

/** Stand-in for Bukkit's Command. */
@Data
public class Command {
    private final String name;
}
