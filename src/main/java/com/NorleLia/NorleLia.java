/*
 * Bukkit plugin that registers the listener on enable and builds the "Smelting Touch" book, whose
 * only mark is the gold lore line ENCHANT_NAME, not a real enchantment. The givesmeltingtouch
 * command hands that book to a player, and the listener reuses the same builder for its villager
 * trade.
 */
package com.NorleLia;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class NorleLia extends JavaPlugin {

    /**
     * The colour code is part of the string, and the listener compares lore lines exactly, so
     * changing this text stops existing marked items from being recognised.
     */
    public static final String ENCHANT_NAME =
            ChatColor.GOLD + "Smelting Touch";

    private NorleLiaListener listener;

    @Override
    public void onEnable() {
        listener = new NorleLiaListener(this);
        getServer().getPluginManager().registerEvents(listener, this);
        getLogger().info("NorleLia work!");
    }

    /**
     * The book stores no enchantment; only the lore line makes the listener treat it as marked,
     * and the yellow display name is never checked.
     */
    public ItemStack getNorleLiaBook() {
        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        EnchantmentStorageMeta meta =
                (EnchantmentStorageMeta) book.getItemMeta();

        List<String> lore = new ArrayList<>();
        lore.add(ENCHANT_NAME);
        meta.setLore(lore);
        meta.setDisplayName(ChatColor.YELLOW + "Smelting Touch");

        book.setItemMeta(meta);
        return book;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command,
                             String label, String[] args) {

        // A console sender or any other command falls through to false, which makes Bukkit show
        // the command's usage.
        if (command.getName().equalsIgnoreCase("givesmeltingtouch")
                && sender instanceof Player player) {

            player.getInventory().addItem(getNorleLiaBook());
            player.sendMessage(ChatColor.GREEN +
                    "You received a Smelting Touch book!");
            return true;
        }
        return false;
    }
}
