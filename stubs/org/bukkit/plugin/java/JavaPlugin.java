// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public Server getServer() { return Bukkit.getServer(); }

	public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }

	/**
	 * Starts empty; Bukkit loads config.yml.
	 */
	public FileConfiguration getConfig() { return config; }

	/**
	 * Writes nothing; Bukkit saves config.yml.
	 */
	public void saveConfig() {}
}
