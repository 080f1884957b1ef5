package win.histeria.SunEffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the plug-in from the class path as the stand-in server does, and runs its commands as the console does. */
public class MainTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final Player player = new Player("player1");

	@Before
	public void load() throws Exception {
		player.setOp(true);
		JavaPlugin.load(getClass().getClassLoader(), plugins.getRoot());
	}

	private String run(CommandSender sender, String command, String... args) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Players and the console print through System.out, so output is caught here and the old
		// stream is put back in finally, even when the command throws.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Bukkit.getPluginCommand(command).execute(sender, command, args);
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void speed() throws Exception {
		assertEquals("[player1] effect SPEED 1800 ticks, amplifier 2\n[player1] §aAhora tienes velocidad.\n", run(player, "speed"));
	}

	@Test
	public void fire() throws Exception {
		assertEquals("[player1] effect FIRE_RESISTANCE 9600 ticks, amplifier 1\n[player1] §aAhora eres resistente al fuego.\n", run(player, "fire"));
	}

	@Test
	public void invis() throws Exception {
		assertEquals("[player1] effect INVISIBILITY 9600 ticks, amplifier 1\n[player1] §aAhora eres invisible.\n", run(player, "invis"));
	}

	@Test
	public void refusals() throws Exception {
		run(player, "fire");
		// The second run comes right after the first, so the remaining time may read 600 or, if a
		// second ticks over, 599.
		assertTrue(run(player, "fire").matches("\\[player1\\] §cDebes esperar §e(599|600) §csegundos para volver a usarlo.\n"));
		assertEquals("[player1] §cUso correcto: /speed\n", run(player, "speed", "now"));
		// A new player is not an operator, and the stub's hasPermission returns only the operator
		// flag.
		assertEquals("[player2] §cNo tienes permiso para usar este comando.\n", run(new Player("player2"), "invis"));
		assertEquals("§cEste comando solo lo puede usar un jugador.\n", run(Bukkit.getConsoleSender(), "invis"));
	}

	@Test
	public void dataFolderConfigOverridesTheJars() throws Exception {
		// The data folder's config.yml is read before the jar's, so a zero cooldown lets the
		// second speed run below succeed instead of being refused.
		Files.write(new File(plugins.newFolder("SunEffects"), "config.yml").toPath(), "Speed:\n  Cooldown: 0\n".getBytes());
		// Loading again creates a new plug-in instance, so it reads the config written above.
		load();
		run(player, "speed");
		assertEquals("[player1] effect SPEED 1800 ticks, amplifier 2\n[player1] §aAhora tienes velocidad.\n", run(player, "speed"));
	}
}
