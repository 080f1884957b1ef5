/*
 * On enable, logs a startup line and binds the speed, fire and invis commands to their executors,
 * each given this plugin and holding its own cooldown map.
 */
package win.histeria.SunEffects;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import win.histeria.SunEffects.commands.fire;
import win.histeria.SunEffects.commands.invis;
import win.histeria.SunEffects.commands.speed;

public class Main extends JavaPlugin {

	
	
	@Override
	public void onEnable() {
		System.out.println("El plugin de SunEffects ha sido activado correctamente.");
		Bukkit.getPluginCommand("speed").setExecutor(new speed(this));
		Bukkit.getPluginCommand("fire").setExecutor(new fire(this));
		Bukkit.getPluginCommand("invis").setExecutor(new invis(this));
	}
}
