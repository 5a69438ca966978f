// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
	private final Map<String, String> values = new HashMap<>();

	public FileConfiguration options() { return this; }

	/**
	 * Empty here; Bukkit sets whether defaults are copied.
	 */
	public void copyDefaults(boolean copy) {}

	public boolean contains(String key) { return values.containsKey(key); }

	public String getString(String key) { return values.get(key); }

	public void set(String key, String value) {
		if (value == null) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
	}
}
