/*
 * Drives the plugin through the stub server: each test builds stub objects, fires a command or
 * event through the plugin manager and reads back what the handlers changed. An item counts as
 * marked when its lore is exactly the one line NorleLia.ENCHANT_NAME, and the anvil helper
 * supplies marked pickaxes to the other tests. Random outcomes are counted over 1000 trials.
 */
package com.NorleLia;

import static org.bukkit.Material.*;
import static org.bukkit.entity.Villager.Profession.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class NorleLiaTest {
    /**
     * Enabled once when the class loads, so all tests share this instance and its registered
     * listeners.
     */
    private static final NorleLia plugin = (NorleLia) Server.getInstance().enablePlugin();

    private static <T> T fire(T event) {
        plugin.getServer().getPluginManager().callEvent(event);
        return event;
    }

    private static boolean isMarked(ItemStack item) {
        return item.hasItemMeta() && item.getItemMeta().getLore().equals(List.of(NorleLia.ENCHANT_NAME));
    }

    private static int countOf1000(BooleanSupplier trial) {
        int count = 0;
        for (int i = 0; i < 1000; i++) if (trial.getAsBoolean()) count++;
        return count;
    }

    /**
     * Passes for 11 to 119 hits out of 1000, roughly 1 to 12 percent.
     */
    private static void assertFew(int count) {
        assertTrue(count > 10 && count < 120);
    }

    @Test
    public void commandGivesPlayersTheBookAndOthersTheUsage() {
        Player player = new Player("Alex");
        plugin.getServer().dispatchCommand(player, "givesmeltingtouch");
        assertTrue(isMarked(player.getInventory().getItem(0)));
        StringBuilder said = new StringBuilder();
        // The method-reference sender is not a Player, and receiving the usage string shows that
        // onCommand returned false.
        plugin.getServer().dispatchCommand(said::append, "givesmeltingtouch");
        assertEquals("/givesmeltingtouch", said.toString());
    }

    private static String drops(ItemStack tool, Material type) {
        Player player = new Player("Alex");
        player.getInventory().setItem(0, tool);
        World world = new World();
        Block block = new Block(type, new Location(world));
        // Block drops are added only if the handlers left dropItems true.
        if (fire(new BlockBreakEvent(block, player)).isDropItems()) world.getEntities().addAll(block.getDrops(tool));
        return world.getEntities().toString();
    }

    @Test
    public void markedToolDropsSmeltedItemsAndAnOrb() {
        ItemStack pickaxe = new ItemStack(DIAMOND_PICKAXE);
        pickaxe.addEnchantment(Enchantment.FORTUNE, 2);
        // Unmarked, the stub block drops itself: 1 plus Fortune 2 gives three ore.
        assertEquals("[IRON_ORE x 3]", drops(pickaxe, IRON_ORE));
        pickaxe = anvil(pickaxe, plugin.getNorleLiaBook()).getResult();
        // Marked, nether gold ore gives one ingot and an orb of 1, while ancient debris keeps
        // Fortune's count of 3, as scrap, with an orb of 2.
        assertEquals("[GOLD_INGOT x 1, ExperienceOrb(experience=1)]", drops(pickaxe, NETHER_GOLD_ORE));
        assertEquals("[NETHERITE_SCRAP x 3, ExperienceOrb(experience=2)]", drops(pickaxe, ANCIENT_DEBRIS));
        assertEquals("[STONE x 3]", drops(pickaxe, STONE));
        pickaxe.addEnchantment(Enchantment.SILK_TOUCH, 1);
        // Silk Touch turns the smelting off again.
        assertEquals("[IRON_ORE x 3]", drops(pickaxe, IRON_ORE));
    }

    private static int markedOf1000(ItemStack item, int levels) {
        // Each trial enchants a fresh clone, so a marking from one trial cannot carry into the
        // next.
        return countOf1000(() -> isMarked(fire(new EnchantItemEvent(item.clone(), levels)).getItem()));
    }

    @Test
    public void enchantingAt24LevelsMarksFewPickaxesOnce() {
        ItemStack pickaxe = new ItemStack(DIAMOND_PICKAXE);
        assertFew(markedOf1000(pickaxe, 24));
        assertEquals(0, markedOf1000(pickaxe, 23));
        // A pickaxe already marked by the anvil stays marked in every trial at 30 levels.
        assertEquals(1000, markedOf1000(anvil(pickaxe, plugin.getNorleLiaBook()).getResult(), 30));
    }

    private static PrepareAnvilEvent anvil(ItemStack first, ItemStack second) {
        Inventory inventory = new Inventory();
        inventory.setItem(0, first);
        inventory.setItem(1, second);
        return fire(new PrepareAnvilEvent(inventory));
    }

    @Test
    public void anvilMarksACopyOfAnUnmarkedPickaxeForTenLevels() {
        ItemStack pickaxe = new ItemStack(DIAMOND_PICKAXE);
        ItemStack book = plugin.getNorleLiaBook();
        var event = anvil(pickaxe, book);
        assertTrue(isMarked(event.getResult()));
        assertEquals(10, event.getView().getRepairCost());
        // There is no result for an already marked pickaxe, for two pickaxes, for a plain book, or
        // for an empty first slot.
        assertNull(anvil(event.getResult(), book).getResult());
        assertNull(anvil(pickaxe, pickaxe).getResult());
        assertNull(anvil(new ItemStack(BOOK), book).getResult());
        assertNull(anvil(null, book).getResult());
    }

    @Test
    public void fewLibrarianTradesBecomeTheBook() {
        assertFew(countOf1000(() -> {
            assertNull(fire(new VillagerAcquireTradeEvent(new Villager(FARMER), null)).getRecipe());
            var trade = fire(new VillagerAcquireTradeEvent(new Villager(LIBRARIAN), null)).getRecipe();
            // Compares against the Lombok toString of the stub recipe: one enchanted book for 25
            // emeralds and a book.
            return trade != null && trade.toString().equals("MerchantRecipe(result=ENCHANTED_BOOK x 1, uses=3,"
                    + " maxUses=15, experienceReward=true, ingredients=[EMERALD x 25, BOOK x 1])");
        }));
    }
}
