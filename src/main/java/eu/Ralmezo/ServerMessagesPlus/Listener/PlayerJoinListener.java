/*
 * Replaces the join message of returning players with a configured text, shown to everyone or only
 * to that player. config.yml is loaded once when the listener is created, and players joining for
 * the first time are left untouched here.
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

public class PlayerJoinListener implements Listener {

	
	File f = new File("plugins/ServerMessages+/", "config.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	@EventHandler
	private void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		
		// Players who never played before skip both branches, so their join message is left as it
		// is here.
		if(p.hasPlayedBefore()) {
			if(cfg.getBoolean("ServerMessages+.Join.Send Join to all Players")) {
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Join.Message").replace("%PLAYER%", p.getDisplayName())));
				} else {
					e.setJoinMessage("");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Join.Message").replace("%PLAYER%", p.getDisplayName())));
				}
		} 
		
		
		
	}
	
}
