package org.bukkit;

/** Stand-in for Bukkit's ChatColor. */
public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	public static String stripColor(String text) {
		// Strips § plus any following character, while Bukkit strips only valid color codes.
		return text.replaceAll("\u00a7.", "");
	}
}
