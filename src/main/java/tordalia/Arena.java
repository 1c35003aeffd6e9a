/*
 * Lets permitted players save their current block position as one of five arena points in the
 * plugin config, and lets players jump to those points from a one-row menu of five swords.
 * onCommand handles /pvp, which opens the menu through chooseArena, and /setarena1 to /setarena5,
 * which write world, x, y and z under Arenas.ArenaN and save the file. arenaselected picks out
 * clicks in that menu by its title and reads x, y and z back from the same keys. cfg is assigned
 * in onEnable, so both handlers depend on onEnable having run first.
 */
package tordalia;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Arena extends JavaPlugin implements Listener {
	/**
	 * Holds the object returned by getConfig, which saveConfig writes to disk; it stays null until
	 * onEnable runs.
	 */
	private FileConfiguration cfg;

	public void onEnable() {
		// Registering this class as a listener is what lets arenaselected receive inventory
		// clicks.
		getServer().getPluginManager().registerEvents(this, this);
        cfg = this.getConfig();
	}

	public void onDisable() {
	}

	private void chooseArena(Player player) {
		// Inventory with one row (9 slots)
		Inventory arenas = Bukkit.createInventory(null, 9,
				ChatColor.RED + "Arena Selector");

		// arenaselected chooses the arena by each icon's material, not by its display name, so
		// changing a sword type here needs the matching case changed there.
		ItemStack arena1 = new ItemStack(Material.WOOD_SWORD);
		ItemMeta arena1Meta = arena1.getItemMeta();

		ItemStack arena2 = new ItemStack(Material.STONE_SWORD);
		ItemMeta arena2Meta = arena2.getItemMeta();

		ItemStack arena3 = new ItemStack(Material.IRON_SWORD);
		ItemMeta arena3Meta = arena3.getItemMeta();

		ItemStack arena4 = new ItemStack(Material.GOLD_SWORD);
		ItemMeta arena4Meta = arena4.getItemMeta();

		ItemStack arena5 = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta arena5Meta = arena5.getItemMeta();

		// SET THE DISPLAY NAME
		arena1Meta.setDisplayName(ChatColor.DARK_RED + "Arena #1");
		arena1.setItemMeta(arena1Meta);

		arena2Meta.setDisplayName(ChatColor.DARK_RED + "Arena #2");
		arena2.setItemMeta(arena2Meta);

		arena3Meta.setDisplayName(ChatColor.DARK_RED + "Arena #3");
		arena3.setItemMeta(arena3Meta);

		arena4Meta.setDisplayName(ChatColor.DARK_RED + "Arena #4");
		arena4.setItemMeta(arena4Meta);

		arena5Meta.setDisplayName(ChatColor.DARK_RED + "Arena #5");
		arena5.setItemMeta(arena5Meta);

		// set the item
		arenas.setItem(0, arena1);
		// Icons fill only the even slots 0, 2, 4, 6 and 8, so the odd slots stay empty; clicking
		// one of them just closes the menu.
		arenas.setItem(2, arena2);
		arenas.setItem(4, arena3);
		arenas.setItem(6, arena4);
		arenas.setItem(8, arena5);

		// open the inventory to the player
		player.openInventory(arenas);

	}
	
	/**
	 * Bukkit routes this plugin's commands here; returning false tells Bukkit the command was not
	 * handled, which makes it show the command's usage text.
	 */
	@EventHandler
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		if (!(sender instanceof Player)) {
			// Console and other non-player senders have no position or inventory, so they are
			// rejected.
			return false;
		}
		Player p = (Player) sender;
		// /pvp with any arguments or without permission fails this test and drops through to the
		// final false.
		if ((commandLabel.equalsIgnoreCase("pvp") && (args.length == 0))
				&& (p.hasPermission("simple.arena.pvp"))) {
			chooseArena(p);
			return true;
		}
		// Coordinates are stored as block integers; getBlockX floors, so x = 12.7 is saved as 12
		// and x = -0.3 as -1.
		if ((commandLabel.equalsIgnoreCase("setarena1") && (args.length == 0) && (p.hasPermission("simple.arena.set")))){
			cfg.set("Arenas.Arena1.world", p.getWorld().getName());
			cfg.set("Arenas.Arena1.x", p.getLocation().getBlockX());
			cfg.set("Arenas.Arena1.y", p.getLocation().getBlockY());
			cfg.set("Arenas.Arena1.z", p.getLocation().getBlockZ());
			// Saving right away keeps the new position across restarts.
			this.saveConfig();
			p.sendMessage(String.format("%sYou have set %sArena 1",ChatColor.DARK_GREEN, ChatColor.DARK_RED));
			return true;
		}
		if ((commandLabel.equalsIgnoreCase("setarena2") && (args.length == 0) && (p.hasPermission("simple.arena.set")))){
			cfg.set("Arenas.Arena2.world", p.getWorld().getName());
			cfg.set("Arenas.Arena2.x", p.getLocation().getBlockX());
			cfg.set("Arenas.Arena2.y", p.getLocation().getBlockY());
			cfg.set("Arenas.Arena2.z", p.getLocation().getBlockZ());
			this.saveConfig();
			p.sendMessage(String.format("%sYou have set %sArena 2",ChatColor.DARK_GREEN, ChatColor.DARK_RED));
			return true;
		}
		if ((commandLabel.equalsIgnoreCase("setarena3") && (args.length == 0) && (p.hasPermission("simple.arena.set")))){
			cfg.set("Arenas.Arena3.world", p.getWorld().getName());
			cfg.set("Arenas.Arena3.x", p.getLocation().getBlockX());
			cfg.set("Arenas.Arena3.y", p.getLocation().getBlockY());
			cfg.set("Arenas.Arena3.z", p.getLocation().getBlockZ());
			this.saveConfig();
			p.sendMessage(String.format("%sYou have set %sArena 3",ChatColor.DARK_GREEN, ChatColor.DARK_RED));
			return true;
		}
		if ((commandLabel.equalsIgnoreCase("setarena4") && (args.length == 0) && (p.hasPermission("simple.arena.set")))){
			cfg.set("Arenas.Arena4.world", p.getWorld().getName());
			cfg.set("Arenas.Arena4.x", p.getLocation().getBlockX());
			cfg.set("Arenas.Arena4.y", p.getLocation().getBlockY());
			cfg.set("Arenas.Arena4.z", p.getLocation().getBlockZ());
			this.saveConfig();
			p.sendMessage(String.format("%sYou have set %sArena 4",ChatColor.DARK_GREEN, ChatColor.DARK_RED));
			return true;
		}
		if ((commandLabel.equalsIgnoreCase("setarena5") && (args.length == 0) && (p.hasPermission("simple.arena.set")))){
			cfg.set("Arenas.Arena5.world", p.getWorld().getName());
			cfg.set("Arenas.Arena5.x", p.getLocation().getBlockX());
			cfg.set("Arenas.Arena5.y", p.getLocation().getBlockY());
			cfg.set("Arenas.Arena5.z", p.getLocation().getBlockZ());
			this.saveConfig();
			p.sendMessage(String.format("%sYou have set %sArena 5",ChatColor.DARK_GREEN, ChatColor.DARK_RED));
			return true;
		}
		return false;
	}
	
	@EventHandler
	public void arenaselected(InventoryClickEvent event) {
		// The menu is recognised by its title with colour codes removed and compared
		// case-insensitively. Any matching click is then cancelled, so items cannot be moved out
		// of the menu.
		if (!ChatColor.stripColor(event.getInventory().getName())
				.equalsIgnoreCase("Arena Selector")) {
			return;
		}

		// get player that clicked
		Player player = (Player) event.getWhoClicked();

		// cancel the event
		event.setCancelled(true);

		// empty slots and items without meta are not arena icons
		if (event.getCurrentItem() == null
				|| event.getCurrentItem().getType() == Material.AIR
				|| !event.getCurrentItem().hasItemMeta()) {
			// Clicks on empty slots, on air, or on items without meta close the menu without
			// teleporting.
			player.closeInventory();
			return;
		}

		// the clicked sword type decides which arena the player
		// is teleported to
		switch (event.getCurrentItem().getType()) {
		// Each case maps a sword to the same arena number it has in chooseArena, from wood for
		// Arena 1 to diamond for Arena 5.
		case WOOD_SWORD:
			// close the inventory
			player.closeInventory();
			// getInt returns 0 for a missing key, so an arena that was never set sends the player
			// to 0, 0, 0.
			int x1 = cfg.getInt("Arenas.Arena1.x");
			int y1 = cfg.getInt("Arenas.Arena1.y");
			int z1 = cfg.getInt("Arenas.Arena1.z");
			// The destination is built in the player's current world; the stored world name is not
			// read back here.
			player.teleport(new Location(player.getWorld(), x1, y1, z1));
			player.sendMessage(String.format("%sTeleported to %sArena 1",
					ChatColor.DARK_GREEN, ChatColor.GOLD));
			break;
		case STONE_SWORD:
			// close the inventory
			player.closeInventory();
			int x2 = cfg.getInt("Arenas.Arena2.x");
			int y2 = cfg.getInt("Arenas.Arena2.y");
			int z2 = cfg.getInt("Arenas.Arena2.z");
			player.teleport(new Location(player.getWorld(), x2, y2, z2));
			player.sendMessage(String.format("%sTeleported to %sArena 2",
					ChatColor.DARK_GREEN, ChatColor.GOLD));
			break;
		case IRON_SWORD:
			// close the inventory
			player.closeInventory();
			int x3 = cfg.getInt("Arenas.Arena3.x");
			int y3 = cfg.getInt("Arenas.Arena3.y");
			int z3 = cfg.getInt("Arenas.Arena3.z");
			player.teleport(new Location(player.getWorld(), x3, y3, z3));
			player.sendMessage(String.format("%sTeleported to %sArena 3",
					ChatColor.DARK_GREEN, ChatColor.GOLD));
			break;
		case GOLD_SWORD:
			// close the inventory
			player.closeInventory();
			int x4 = cfg.getInt("Arenas.Arena4.x");
			int y4 = cfg.getInt("Arenas.Arena4.y");
			int z4 = cfg.getInt("Arenas.Arena4.z");
			player.teleport(new Location(player.getWorld(), x4, y4, z4));
			player.sendMessage(String.format("%sTeleported to %sArena 4",
					ChatColor.DARK_GREEN, ChatColor.GOLD));
			break;
		case DIAMOND_SWORD:
			// close the inventory
			player.closeInventory();
			int x5 = cfg.getInt("Arenas.Arena5.x");
			int y5 = cfg.getInt("Arenas.Arena5.y");
			int z5 = cfg.getInt("Arenas.Arena5.z");
			player.teleport(new Location(player.getWorld(), x5, y5, z5));
			player.sendMessage(String.format("%sTeleported to %sArena 5",
					ChatColor.DARK_GREEN, ChatColor.GOLD));
			break;
		default:
			// any other item just closes the inventory
			player.closeInventory();
			// Other items close the menu without teleporting.
			break;
		}
	}
}
