/*
 * Turns '&'-prefixed color codes in a string into Bukkit chat colors.
 */
package eu.Ralmezo.ServerMessagesPlus;

import org.bukkit.ChatColor;

public class TranslateAlternateColors {
	
	public static String colMsg(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

}
