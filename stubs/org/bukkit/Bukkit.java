// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	/**
	 * No prefix match, unlike Bukkit.
	 */
	public static Player getPlayer(String name) { return server.players.get(name.toLowerCase()); }

	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
