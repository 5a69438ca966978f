// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final InetSocketAddress address;
	private final String[] permissions;
	public final List<String> messages = new ArrayList<>();

	public Player(String name, String address, String... permissions) {
		this.name = name;
		this.address = new InetSocketAddress(address, 0);
		this.permissions = permissions;
	}

	public String getName() { return name; }

	public InetSocketAddress getAddress() { return address; }

	/**
	 * Listed nodes only; Bukkit adds defaults and op.
	 */
	public boolean hasPermission(String permission) { return Arrays.asList(permissions).contains(permission); }

	public void sendMessage(String text) {
		messages.add(text);
		System.out.println(name + " <- " + ChatColor.stripColor(text));
	}

	/**
	 * Messages the reason; Bukkit disconnects the player.
	 */
	public void kickPlayer(String reason) {
		Bukkit.getOnlinePlayers().remove(this);
		sendMessage("Kicked: " + reason);
	}
}
