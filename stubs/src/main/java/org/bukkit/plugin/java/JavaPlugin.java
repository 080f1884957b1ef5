// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<Class<?>, JavaPlugin>();
	private File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(plugins.get(clazz));
	}

	/** config.yml in the data folder, each key falling back on the config.yml in the plug-in's jar. */
	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			try {
				config = new FileConfiguration(file.exists() ? file.toURI().toURL() : null, getClass().getClassLoader().getResource("config.yml"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	/** The server's loading step: declares plugin.yml's commands, creates its main class from the loader with its data folder in plugins, and enables it. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(ClassLoader loader, File plugins) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Bukkit.declare(((Map<String, Object>) description.get("commands")).keySet());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(plugins, (String) description.get("name"));
		JavaPlugin.plugins.put(plugin.getClass(), plugin);
		plugin.onEnable();
		return plugin;
	}
}
