// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public final class Bukkit {

	private static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/** Null for a command that no plugin.yml declares. */
	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}
