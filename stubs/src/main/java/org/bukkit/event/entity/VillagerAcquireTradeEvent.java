package org.bukkit.event.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.bukkit.inventory.MerchantRecipe;

/** Stand-in for Bukkit's VillagerAcquireTradeEvent. */
@Data
@AllArgsConstructor
public class VillagerAcquireTradeEvent {
    /**
     * Any object is accepted here, whereas Bukkit's getEntity returns an AbstractVillager.
     */
    private final Object entity;
    private MerchantRecipe recipe;
}
