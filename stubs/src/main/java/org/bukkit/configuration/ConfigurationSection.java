// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	public void set(String path, Object value) { map.put(path, value); }

	public ConfigurationSection createSection(String path) {
		set(path, new LinkedHashMap<>());
		return getConfigurationSection(path);
	}

	/**
	 * A missing path gives a section over null here; Bukkit returns null.
	 */
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) { return new ConfigurationSection((Map<String, Object>) map.get(path)); }

	public String getString(String path) { return Objects.toString(map.get(path), null); }
}
