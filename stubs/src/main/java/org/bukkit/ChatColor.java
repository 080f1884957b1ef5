// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public final class ChatColor {

	/** Turns altColorChar into the section sign where it stands before a colour or format code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = '\u00a7';
			}
		}
		return new String(chars);
	}
}
