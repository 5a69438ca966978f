/*
 * Drives the plugin through the stub server with text lines for joins and commands. Each test
 * starts a fresh server with the plugin enabled, Admin holding both permission nodes and Steve
 * none. join gives null when the joining player is no longer online afterwards, as after a kick,
 * and command gives the sender's last reply as plain text, or null if none came.
 */
package me.pelretro.iplocker;

import static org.junit.Assert.*;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	/**
	 * JUnit builds a new instance per test, and constructing the server makes it the static one
	 * that Bukkit.getPlayer reads.
	 */
	private Server server = new Server();
	private Player admin, steve;

	@Before
	public void enable() throws Exception {
		server.enable();
		admin = join("Admin 127.0.0.2 ip.iplocker getip.iplocker");
		steve = join("Steve 127.0.0.3");
	}

	private Player join(String line) throws Exception {
		server.act("join " + line);
		return Bukkit.getPlayer(line.split(" ")[0]);
	}

	private String command(Player sender, String line) throws Exception {
		// Clearing first keeps replies from earlier steps out of the result.
		sender.messages.clear();
		assertTrue(server.act(sender.getName() + " " + line));
		return sender.messages.isEmpty() ? null : last(sender);
	}

	private String last(Player player) {
		return ChatColor.stripColor(player.messages.get(player.messages.size() - 1)).replace("[IPLocker] ", "");
	}

	@Test
	public void enableGreetsEveryJoin() {
		assertEquals(4, steve.messages.size());
		assertTrue(steve.messages.get(1).contains("account theft"));
	}

	@Test
	public void addLocksAndRemoveUnlocks() throws Exception {
		assertEquals("User added to the config", command(admin, "ip add steve"));
		Player guest = join("Guest 127.0.0.5");
		assertNotNull(join("Steve 127.0.0.3"));
		assertNull(join("Steve 127.0.0.4"));
		assertTrue(last(admin).endsWith("account with this IP address 127.0.0.4!"));
		assertTrue(last(guest).endsWith("Steve account!"));
		// Steve is offline after the kick above, and adding now reports not found.
		assertEquals("User not found", command(admin, "ip add Steve"));
		assertEquals("User removed from the config", command(admin, "ip remove Steve"));
		assertEquals("User not found", command(admin, "ip remove Steve"));
		assertNotNull(join("Steve 127.0.0.4"));
	}

	@Test
	public void usageAndGetipAndPermissions() throws Exception {
		assertEquals("use: /ip [add / remove] [User]", command(admin, "ip add"));
		assertEquals("Steve IP Address: 127.0.0.3", command(admin, "getip steve"));
		assertEquals("use: /getip [User]", command(admin, "getip"));
		assertEquals("User not found", command(admin, "getip Guest"));
		assertNull(command(steve, "ip add Steve"));
		assertNull(command(steve, "getip Admin"));
	}

	@Test
	public void consoleAddsLock() throws Exception {
		// The stub console passes every permission check.
		assertTrue(server.act("console ip add Steve"));
		assertNull(join("Steve 127.0.0.4"));
	}
}
