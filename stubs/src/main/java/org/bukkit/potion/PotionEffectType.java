// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, FIRE_RESISTANCE, INVISIBILITY
}
