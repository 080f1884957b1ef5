// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

/** Prints what reaches the player. */
public class Player implements CommandSender {

	private final String name;
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** A permission that no plug-in declares is held by operators only. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void addPotionEffect(PotionEffect effect) {
		System.out.println("[" + name + "] effect " + effect);
	}
}
