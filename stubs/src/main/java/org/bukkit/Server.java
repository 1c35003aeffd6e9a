/*
 * Unlike Bukkit's Server interface, it builds the plug-in from plugin.yml itself and drives it by
 * lines: a slash runs onCommand and prints the usage on false; click fires an InventoryClickEvent
 * and empties the slot unless cancelled; move sets the location without output; stop disables the
 * plug-in, as end of input does in main.
 */
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server: one player types lines, as the README says. */
public class Server {
	public final Player player;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;

	/** Enables the plug-in that plugin.yml names, with its data folder plugins/NAME/. */
	public Server(String... permissions) throws ReflectiveOperationException {
		player = new Player(new Location(new World("world"), 0, 64, 0), permissions);
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** False once stopped. */
	public boolean type(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		if (words[0].startsWith("/")) {
			String label = words[0].substring(1);
			Map<?, ?> command = (Map<?, ?>) commands.get(label);
			if (command == null) {
				player.sendMessage("Unknown command");
			} else if (!plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 1, words.length))) {
				player.sendMessage(((String) command.get("usage")).replace("<command>", label));
			}
		} else if (words[0].equals("click")) {
			int slot = Integer.parseInt(words[1]);
			Inventory inventory = player.getOpenInventory();
			InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
			pluginManager.callEvent(event);
			// as in the game, a click that nothing cancelled takes the item out of the slot
			if (!event.isCancelled()) {
				inventory.setItem(slot, null);
			}
		} else if (words[0].equals("move")) {
			player.move(new Location(player.getWorld(), Double.parseDouble(words[1]),
					Double.parseDouble(words[2]), Double.parseDouble(words[3])));
		} else if (words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		}
		return true;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(args);
		Scanner in = new Scanner(System.in);
		while (server.type(in.hasNextLine() ? in.nextLine() : "stop")) {
		}
	}
}
