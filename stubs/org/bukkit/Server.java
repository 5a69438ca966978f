// Stand-in for the Bukkit API: a plain server, its plugin manager and console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
	final Map<String, Player> players = new LinkedHashMap<>();
	private Listener listener;
	private JavaPlugin plugin;

	public Server() { Bukkit.server = this; }

	public Server getPluginManager() { return this; }

	/**
	 * Keeps only the latest listener and ignores the plugin; Bukkit registers each listener under
	 * its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

	public boolean hasPermission(String permission) { return true; }

	public void sendMessage(String text) { System.out.println("console <- " + ChatColor.stripColor(text)); }

	public void enable() throws ReflectiveOperationException {
		Scanner yml = new Scanner(Server.class.getResourceAsStream("/plugin.yml"));
		yml.findWithinHorizon("(?m)^main:\\s*(\\S+)", 0);
		plugin = (JavaPlugin) Class.forName(yml.match().group(1)).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public boolean act(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		if (!words[0].equals("join")) {
			CommandSender sender = words[0].equals("console") ? this : Bukkit.getPlayer(words[0]);
			return plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length));
		}
		Player player = new Player(words[1], words[2], Arrays.copyOfRange(words, 3, words.length));
		players.put(words[1].toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		// Calls every @EventHandler method, unlike Bukkit, which sorts by priority and matches the
		// event class.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.invoke(listener, event);
			}
		}
		return true;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		server.enable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.act(in.nextLine());
		}
		server.plugin.onDisable();
	}
}
