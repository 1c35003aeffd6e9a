/*
 * Bukkit's Inventory is an interface; this stub is a concrete class.
 */
package org.bukkit.inventory;

/** Stand-in for Bukkit's Inventory. */
public class Inventory {
	private final ItemStack[] slots;
	private final String name;

	public Inventory(int size, String name) {
		slots = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public String toString() {
		StringBuilder text = new StringBuilder(name);
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] != null) {
				text.append('\n').append(slot).append(' ').append(slots[slot]);
			}
		}
		return text.toString();
	}
}
