/*
 * Stand-in for the Bukkit server API: a configuration read from a YAML file through snakeyaml.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * A missing file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				if (new Yaml().load(reader) instanceof Map<?, ?> root) {
					cfg.read("", root);
				}
			} catch (IOException | YAMLException e) {
				e.printStackTrace();
			}
		}
		return cfg;
	}

	private void read(String prefix, Map<?, ?> section) {
		section.forEach((key, value) -> {
			if (value instanceof Map<?, ?> inner) {
				read(prefix + key + ".", inner);
			} else {
				values.put(prefix + key, value);
			}
		});
	}
}
