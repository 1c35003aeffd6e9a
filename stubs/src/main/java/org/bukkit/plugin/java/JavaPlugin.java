package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public final void init(Server server, File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/** Loads config.yml once, when it exists. */
	public FileConfiguration getConfig() {
		// No defaults are merged from a bundled config.yml, unlike Bukkit.
		if (config == null) {
			config = new FileConfiguration();
			if (configFile.exists()) {
				config.load(configFile);
			}
		}
		return config;
	}

	public void saveConfig() {
		// Write errors propagate here, while Bukkit's saveConfig logs them.
		getConfig().save(configFile);
	}
}
