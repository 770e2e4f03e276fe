package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's JavaPlugin. */
public class JavaPlugin {
    public Server getServer() {
        return Server.getInstance();
    }

    public Logger getLogger() {
        // Uses a logger named after the class, not Bukkit's prefixing PluginLogger.
        return Logger.getLogger(getClass().getName());
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
