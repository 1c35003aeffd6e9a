package org.bukkit;

/** Stand-in for Bukkit's Material. */
public enum Material {
	AIR, WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD
}
