package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in for Bukkit's Player, whose own inventory is open when no menu is; what it sees is printed. */
public class Player implements CommandSender {
	private final List<String> permissions;
	private final Inventory own = new Inventory(36, "Inventory");
	private Inventory open = own;
	private Location location;

	public Player(Location location, String... permissions) {
		this.location = location;
		this.permissions = Arrays.asList(permissions);
	}

	/**
	 * Only the listed names count, while Bukkit also weighs op status and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void move(Location location) {
		this.location = location;
	}

	/**
	 * Returns nothing, where Bukkit's teleport returns a boolean.
	 */
	public void teleport(Location location) {
		this.location = location;
		System.out.println("teleported to " + location);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("opened " + inventory);
	}

	public void closeInventory() {
		System.out.println("closed " + open.getName());
		open = own;
	}
}
