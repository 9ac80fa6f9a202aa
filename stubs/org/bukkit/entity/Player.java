/*
 * Stand-in for the Bukkit server API: a player.
 */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends OfflinePlayer, CommandSender {

	String getDisplayName();

	boolean hasPlayedBefore();

	boolean isOnline();

	void setGameMode(GameMode mode);
}
