/*
 * Stand-in for the Bukkit server API: the server that a plug-in runs in.
 */
package org.bukkit;

import java.util.Collection;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();

	PluginCommand getPluginCommand(String name);

	int broadcastMessage(String message);

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayerExact(String name);

	OfflinePlayer getOfflinePlayer(String name);

	Set<OfflinePlayer> getWhitelistedPlayers();

	void setWhitelist(boolean value);

	void reloadWhitelist();
}
