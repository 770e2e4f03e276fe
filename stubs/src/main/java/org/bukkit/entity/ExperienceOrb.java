package org.bukkit.entity;

import lombok.Data;

/** Stand-in for Bukkit's ExperienceOrb. */
@Data
public class ExperienceOrb {
    private int experience;
}
