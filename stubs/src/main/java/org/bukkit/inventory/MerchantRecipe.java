package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** Stand-in for Bukkit's MerchantRecipe. */
@Data
public class MerchantRecipe {
    private final ItemStack result;
    private final int uses, maxUses;
    private final boolean experienceReward;
    private final List<ItemStack> ingredients = new ArrayList<>();

    /**
     * There is no limit here, whereas Bukkit throws once a recipe already has two ingredients.
     */
    public void addIngredient(ItemStack item) {
        ingredients.add(item);
    }
}
