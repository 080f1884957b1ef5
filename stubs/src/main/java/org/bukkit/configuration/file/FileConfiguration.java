// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** YAML read by dotted path; a path that a source lacks is looked up in the next. */
public class FileConfiguration {

	private final List<Object> sources = new ArrayList<Object>();

	public FileConfiguration(URL... urls) throws IOException {
		for (URL url : urls) {
			if (url != null) {
				try (InputStream in = url.openStream()) {
					sources.add(new Yaml().load(in));
				}
			}
		}
	}

	private Object get(String path) {
		for (Object value : sources) {
			for (String key : path.split("\\.")) {
				value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
			}
			if (value != null) {
				return value;
			}
		}
		return null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
