/*
 * Gives the lore mark its effect and ways to obtain it, and every check for the mark goes through
 * hasNorleLia. Breaking a block listed in smeltingMap with a marked tool and no Silk Touch
 * replaces the normal drops with the mapped result and an experience orb. Enchanting a pickaxe or
 * book at a cost of 24 or more, combining a marked item with a pickaxe in an anvil, and a
 * librarian gaining a trade can each add the mark or offer the book.
 */
package com.NorleLia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class NorleLiaListener implements Listener {

    private final NorleLia plugin;
    /**
     * Keys decide which broken blocks react; values are the items dropped instead. Filled once in
     * the constructor and only read afterwards.
     */
    private final Map<Material, Material> smeltingMap = new HashMap<>();

    public NorleLiaListener(NorleLia plugin) {
        this.plugin = plugin;
        setupSmelting();
    }

    private void setupSmelting() {
        smeltingMap.put(Material.IRON_ORE, Material.IRON_INGOT);
        smeltingMap.put(Material.DEEPSLATE_IRON_ORE, Material.IRON_INGOT);
        smeltingMap.put(Material.RAW_IRON_BLOCK, Material.IRON_BLOCK);

        smeltingMap.put(Material.GOLD_ORE, Material.GOLD_INGOT);
        smeltingMap.put(Material.DEEPSLATE_GOLD_ORE, Material.GOLD_INGOT);
        smeltingMap.put(Material.NETHER_GOLD_ORE, Material.GOLD_INGOT);

        smeltingMap.put(Material.COPPER_ORE, Material.COPPER_INGOT);
        smeltingMap.put(Material.DEEPSLATE_COPPER_ORE, Material.COPPER_INGOT);

        smeltingMap.put(Material.ANCIENT_DEBRIS, Material.NETHERITE_SCRAP);

        smeltingMap.put(Material.COBBLESTONE, Material.STONE);

    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (event.isCancelled()) return;

        Player player = event.getPlayer();
        ItemStack tool = player.getInventory().getItemInMainHand();
        Material blockType = event.getBlock().getType();

        if (!smeltingMap.containsKey(blockType)) return;

        if (!hasNorleLia(tool)) return;

        // Silk Touch wins over the mark, so the block drops normally.
        if (tool.containsEnchantment(Enchantment.SILK_TOUCH)) return;

        // Vanilla drops are switched off; the smelted item is dropped by hand below.
        event.setDropItems(false);

        Location loc = event.getBlock().getLocation();
        Material resultType = smeltingMap.get(blockType);

        int amountToDrop = 0;
        // Counting the drops this tool would give carries Fortune over, e.g. iron ore dropping 3
        // raw iron gives 3 ingots. Gold nuggets count by ninths, so 6 nuggets give 6 / 9 = 0.
        for (ItemStack drop : event.getBlock().getDrops(tool)) {
            amountToDrop += drop.getType() == Material.GOLD_NUGGET ? drop.getAmount() / 9 : drop.getAmount();
        }
        // Keeps at least one item when the division rounds to zero or there are no drops at all,
        // e.g. when the held item cannot harvest the block.
        if (amountToDrop == 0) amountToDrop = 1;


        if (loc.getWorld() != null) {
            loc.getWorld().dropItemNaturally(loc, new ItemStack(resultType, amountToDrop));

            // Experience is fixed per block, 2 for ancient debris and 1 otherwise, whatever the
            // item count.
            int xpToDrop = 1;
            if (blockType == Material.ANCIENT_DEBRIS) xpToDrop = 2;

            ExperienceOrb orb = loc.getWorld().spawn(loc, ExperienceOrb.class);
            orb.setExperience(xpToDrop);
        }
    }

    @EventHandler
    public void onEnchant(EnchantItemEvent event) {
        Material type = event.getItem().getType();

        if (type.name().endsWith("_PICKAXE") || type == Material.BOOK) {

            // Дополнительная проверка уровня (например, стол 24+ уровня)
            if (event.getExpLevelCost() < 24) return;

            // Шанс (5%)
            if (new Random().nextInt(100) < 5) {
                // The mark is added beside whatever vanilla enchantments the table applies, never
                // in their place.
                ItemMeta meta = event.getItem().getItemMeta();
                List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<>();

                if (!lore.contains(NorleLia.ENCHANT_NAME)) {
                    lore.add(NorleLia.ENCHANT_NAME);
                    meta.setLore(lore);
                    event.getItem().setItemMeta(meta);

                }
            }
        }
    }

    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        ItemStack first = event.getInventory().getItem(0);  // Инструмент
        ItemStack second = event.getInventory().getItem(1); // Книга

        if (first == null || second == null) return;


        // The second slot may hold any item carrying the lore, not only the book; the first must
        // be a pickaxe.
        if (hasNorleLia(second) && first.getType().name().endsWith("_PICKAXE")) {
            // Создаем клон, чтобы не редактировать оригинальный предмет в инвентаре
            ItemStack result = first.clone();
            ItemMeta meta = result.getItemMeta();

            // Проверяем лор (чтобы не добавить второй раз). Речь о Lore!
            List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<>();

            // An already marked pickaxe returns here, leaving the vanilla anvil result as it was.
            if (lore.contains(NorleLia.ENCHANT_NAME)) return;
            // Добавляем вашу строку
            lore.add(NorleLia.ENCHANT_NAME);
            meta.setLore(lore);
            result.setItemMeta(meta);
            event.setResult(result);
            // The result is only the pickaxe clone plus the lore line, with enchantments on the
            // second item left out, and the cost is set to 10 levels.
            event.getView().setProperty(InventoryView.Property.REPAIR_COST, 10);
        }
    }


    @EventHandler
    public void onVillagerTrade(VillagerAcquireTradeEvent event) {

        if (!(event.getEntity() instanceof Villager villager)) {
            return;
        }

        if (villager.getProfession() != Villager.Profession.LIBRARIAN) {
            return;
        }

        // On a 5% roll, the newly acquired trade is replaced by the book for 25 emeralds and a
        // book, built with 3 uses out of 15 and experience reward on.
        if (new Random().nextInt(100) < 5) {
            MerchantRecipe newTrade = new MerchantRecipe(plugin.getNorleLiaBook(), 3, 15, true);
            newTrade.addIngredient(new ItemStack(Material.EMERALD, 25));
            newTrade.addIngredient(new ItemStack(Material.BOOK));
            event.setRecipe(newTrade);
        }
    }

    /**
     * False for null, no meta or no lore; otherwise an exact match of the coloured lore line.
     */
    private boolean hasNorleLia(ItemStack item) {
        if (item == null || !item.hasItemMeta()) return false;
        ItemMeta meta = item.getItemMeta();
        if (!meta.hasLore()) return false;
        return meta.getLore().contains(NorleLia.ENCHANT_NAME);
    }
}
