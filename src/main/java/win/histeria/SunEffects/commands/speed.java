/*
 * Gives the sending player a short speed boost, with a per-player cooldown between uses. onCommand
 * tests that the sender is a player, has suneffects.speed and passed no arguments, and each
 * failure sends a message read from the config. The Cooldown map, keyed by player name, records
 * the millisecond time of the last boost. A repeat use inside Speed.Cooldown seconds reports the
 * remaining time. After that, the entry is cleared and onCommand re-enters itself to grant and
 * re-stamp.
 */
package win.histeria.SunEffects.commands;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.time.DurationFormatUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import win.histeria.SunEffects.Main;

public class speed implements CommandExecutor {

  /**
   * Last-boost timestamps in milliseconds per player name, kept only for the life of this
   * executor.
   */
  private Map<String, Long> Cooldown;
  private Main plugin;
  
  public speed(Main plugin)
  {
    this.Cooldown = new HashMap<String, Long>();
    this.plugin = plugin;
  }
  
  FileConfiguration config = Main.getPlugin(Main.class).getConfig();

  @SuppressWarnings("deprecation")
	@Override
  public boolean onCommand(CommandSender sender, Command command,
      String label, String[] args) {
    if (sender instanceof Player) {
		Player player = (Player) sender;
		if (sender.hasPermission("suneffects.speed")) {
			if (args.length == 0) {
			      if (!Cooldown.containsKey(player.getName()))
			      {
			        Cooldown.put(player.getName(), System.currentTimeMillis());
			        // 1800 ticks is 90 seconds at 20 ticks per second, and amplifier 2 is speed
			        // level III.
			        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1800, 2));
			        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Speed.Done")).replaceAll("Â", ""));
			        return true;
			      }
			      int seconds = this.plugin.getConfig().getInt("Speed.Cooldown");
			      // Example: boost at 0 ms with Speed.Cooldown 120 and now 100,000 ms gives
			      // 120,000 − 100,000 = 20,000 ms left, formatted as "20".
			      long timeleft = this.Cooldown.get(player.getName()) + seconds * 1000 - System.currentTimeMillis();
			      if (timeleft > 0L)
			      {
			        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Speed.Cooldown_Message"))
			          .replaceAll("Â", "").replace("%time%", DurationFormatUtils.formatDuration(timeleft, "s")));
			        return true;
			      }
			      // Cooldown expired: forget it and apply the effect again
			      Cooldown.remove(player.getName());
			      // Re-entry after removal always takes the first-use branch.
			      return onCommand(sender, command, label, args);
			} else {
				sender.sendMessage(config.getString("Speed.Incorrect_usage").replaceAll("&", "§").replaceAll("Â", ""));
			}
		} else {
			sender.sendMessage(config.getString("No_permission").replaceAll("&", "§").replaceAll("Â", ""));
		}
	} else {
		sender.sendMessage(config.getString("No_console").replaceAll("&", "§").replaceAll("Â", ""));
	}
    return true;
	}
}
