package org.bukkit.block;

import java.util.List;

import lombok.Data;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's Block; its vanilla drop is itself, 1 plus the tool's Fortune level. */
@Data
public class Block {
    private final Material type;
    private final Location location;

    public List<ItemStack> getDrops(ItemStack tool) {
        return List.of(new ItemStack(type, 1 + tool.getEnchantmentLevel(Enchantment.FORTUNE)));
    }
}
