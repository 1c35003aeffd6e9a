package org.bukkit;

import org.bukkit.inventory.Inventory;

/** Stand-in for Bukkit's Bukkit. */
public class Bukkit {
	/**
	 * Any size is taken here, while Bukkit wants multiples of nine.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
