/*
 * Replaces every quit message with a configured text, either broadcast to everyone or sent only to
 * the leaving player. config.yml is loaded once when the listener is created.
 */
package eu.Ralmezo.ServerMessagesPlus.Listener;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
	
	
	File f = new File("plugins/ServerMessages+/", "config.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	
	@EventHandler
	private void onQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		
		if(cfg.getBoolean("ServerMessages+.Quit.Send Quit to all Players")) {
		e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Quit.Message").replace("%PLAYER%", p.getDisplayName())));
		} else {
			
			// Blanking the quit message stops the broadcast, and the text then goes only to the
			// player who is leaving, with %PLAYER% replaced by their display name.
			e.setQuitMessage("");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Quit.Message").replace("%PLAYER%", p.getDisplayName())));
			
		}
	
	}
}
