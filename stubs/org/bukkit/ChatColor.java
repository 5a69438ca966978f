// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), YELLOW('e'), GRAY('7'), WHITE('f'), RED('c'), BLUE('9'), DARK_GREEN('2');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }

	/**
	 * Strips § plus any character, unlike Bukkit.
	 */
	public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
}
