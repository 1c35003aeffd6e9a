package org.bukkit.inventory.meta;

/** Stand-in for Bukkit's ItemMeta. */
public class ItemMeta {
	/**
	 * Only a display name, unlike Bukkit's fuller meta.
	 */
	private String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
