package org.bukkit;

import java.util.Map;
import java.util.Scanner;

import lombok.Getter;
import lombok.SneakyThrows;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's server; main is the start: one player runs each line of standard input. */
public class Server {
    @Getter
    private static final Server instance = new Server();
    @Getter
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    private JavaPlugin plugin;

    @SneakyThrows
    public JavaPlugin enablePlugin() {
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public boolean dispatchCommand(CommandSender sender, String label) {
        Map<String, String> command = ((Map<String, Map<String, String>>) description.get("commands")).get(label);
        if (command == null) return false;
        // Args is always empty here, whereas Bukkit's dispatchCommand splits the line and passes
        // the words after the label.
        if (!plugin.onCommand(sender, new Command(label), label, new String[0])) {
            sender.sendMessage(command.get("usage").replace("<command>", label));
        }
        return true;
    }

    public static void main(String[] args) {
        instance.enablePlugin();
        Player player = new Player("Player");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            if (!instance.dispatchCommand(player, in.nextLine().replaceFirst("^/", ""))) {
                System.out.println("Unknown command");
            }
        }
        System.out.println(player.getInventory());
    }
}
