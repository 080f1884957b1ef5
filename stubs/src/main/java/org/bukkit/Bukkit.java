// Stand-in for the Bukkit API and server, which no registry here serves: run from a folder that
// holds plugins/, it loads plugins/*.jar and runs the console lines read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

	private static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** Null for a command that no plugin.yml declares. */
	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static void declare(Set<String> names) {
		for (String name : names) {
			commands.put(name, new PluginCommand());
		}
	}

	/**
	 * The public Bukkit class has no entry point; in this stub, main plays the server, loading
	 * each jar in plugins/ and reading console lines from standard input, where an unknown command
	 * prints "Unknown command".
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File plugins = new File("plugins");
		for (File jar : plugins.listFiles((dir, name) -> name.endsWith(".jar"))) {
			JavaPlugin.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }), plugins);
		}
		Map<String, Player> players = new HashMap<String, Player>();
		Pattern line = Pattern.compile("(op|deop) (\\S+)|(?:(\\S+): )?/(\\S+) *(.*)");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String text; (text = in.readLine()) != null;) {
			Matcher m = line.matcher(text.trim());
			if (!m.matches() || m.group(4) != null && !commands.containsKey(m.group(4))) {
				System.out.println("Unknown command: " + text);
			} else if (m.group(1) != null) {
				players.computeIfAbsent(m.group(2), Player::new).setOp(m.group(1).equals("op"));
			} else {
				CommandSender sender = m.group(3) == null ? console : players.computeIfAbsent(m.group(3), Player::new);
				commands.get(m.group(4)).execute(sender, m.group(4), m.group(5).isEmpty() ? new String[0] : m.group(5).split(" +"));
			}
		}
	}
}
