/*
 * Handles /news: for a permitted sender it shows the current date and time when config.yml enables
 * that, then passes news.yml, the sender and the plugin folder to FileScanner.
 */
package eu.Ralmezo.ServerMessagesPlus.Commands;

import eu.Ralmezo.ServerMessagesPlus.utils.FileScanner;
import eu.Ralmezo.ServerMessagesPlus.utils.JavaData;
import eu.Ralmezo.ServerMessagesPlus.utils.JavaTime;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class NewsCommand implements CommandExecutor {

	File f = new File("plugins/ServerMessages+/", "messages.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	/**
	 * config.yml is read once at construction, so toggling the date setting needs a new instance
	 * to take effect.
	 */
	File f_ = new File("plugins/ServerMessages+/", "config.yml");
	FileConfiguration cfg_ = YamlConfiguration.loadConfiguration(f_);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("ServerMessages+.Command.News")) {
			// Any sender, the console too, gets the news.
			CommandSender p = sender;
			if(cfg_.getBoolean("ServerMessages+.News.SendDate&Time")) {
				p.sendMessage("§6" + JavaData.getDate() + "  §7| §6 " + JavaTime.getTime());
				p.sendMessage(" ");
			}
			FileScanner.scanFile("news.yml", p, "plugins/ServerMessages+");
		} else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Messages.NoPermissions")));
		}
		
	return true;
	}

}
