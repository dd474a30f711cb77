// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
	private YamlConfiguration(Map<String, Object> map) { super(map == null ? new LinkedHashMap<>() : map); }

	public static YamlConfiguration loadConfiguration(File file) {
		try(Reader reader = new FileReader(file)) {
			return new YamlConfiguration(new Yaml().load(reader));
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}

	/**
	 * Unlike Bukkit, this stub does not create missing parent folders first.
	 */
	public void save(File file) throws IOException {
		try(Writer writer = new FileWriter(file)) {
			new Yaml().dump(map, writer);
		}
	}
}
