package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for Bukkit's ItemStack. */
public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Never null here, even for AIR, where Bukkit returns null.
	 */
	public ItemMeta getItemMeta() {
		return copy(meta == null ? new ItemMeta() : meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = copy(meta);
	}

	private static ItemMeta copy(ItemMeta meta) {
		ItemMeta copy = new ItemMeta();
		copy.setDisplayName(meta.getDisplayName());
		return copy;
	}

	public String toString() {
		return type + (meta == null ? "" : " " + meta.getDisplayName());
	}
}
