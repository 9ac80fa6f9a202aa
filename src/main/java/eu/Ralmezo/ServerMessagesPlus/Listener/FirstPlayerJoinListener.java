/*
 * Shows a configurable text when a player joins for the first time, either as the server-wide join
 * message or only to that player. config.yml is read once when the listener is created, so later
 * edits need a new listener.
 */
package eu.Ralmezo.ServerMessagesPlus.Listener;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FirstPlayerJoinListener implements Listener {

	File f = new File("plugins/ServerMessages+/", "config.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);

	
	@EventHandler
	private void onFirstJoin(final PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String msg = ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.FirstJoin.Message").replace("%PLAYER%", p.getName()));
		
		if(!p.hasPlayedBefore()) {
			e.setJoinMessage(msg);
			// When broadcasting is off, the join message is blanked and the text goes only to the
			// joining player.
			if(!cfg.getBoolean("ServerMessages+.FirstJoin.Send FirstJoin to all Players")) {
			e.setJoinMessage("");
			p.sendMessage(msg);
				}
			}
		}
	}
