package org.bukkit.block;

import java.util.List;

import lombok.Data;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's Block; it drops itself (nether gold ore: gold nuggets), 1 plus the tool's Fortune level. */
@Data
public class Block {
    private final Material type;
    private final Location location;

    public List<ItemStack> getDrops(ItemStack tool) {
        var drop = type == Material.NETHER_GOLD_ORE ? Material.GOLD_NUGGET : type;
        return List.of(new ItemStack(drop, 1 + tool.getEnchantmentLevel(Enchantment.FORTUNE)));
    }
}
