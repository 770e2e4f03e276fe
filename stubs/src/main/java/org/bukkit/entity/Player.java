package org.bukkit.entity;

import lombok.Data;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in for Bukkit's Player. */
@Data
public class Player implements CommandSender {
    private final String name;
    private final Inventory inventory = new Inventory();

    @Override
    public void sendMessage(String message) {
        // Prints to stdout; Bukkit sends chat.
        System.out.println(name + ": " + message);
    }
}
