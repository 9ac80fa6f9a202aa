/*
 * Handles /news: for a permitted sender it shows the current date and time when config.yml enables
 * that, then passes news.yml, the sender and the plugin folder to FileScanner.
 */
package eu.Ralmezo.ServerMessagesPlus.Commands;

import eu.Ralmezo.ServerMessagesPlus.utils.FileScanner;
import eu.Ralmezo.ServerMessagesPlus.utils.JavaDate;
import eu.Ralmezo.ServerMessagesPlus.utils.JavaTime;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class NewsCommand implements CommandExecutor {

	File msgf = new File("plugins/ServerMessages+/", "messages.yml");
	FileConfiguration mcfg = YamlConfiguration.loadConfiguration(msgf);
	
	/**
	 * config.yml is read once at construction, so toggling the date setting needs a new instance
	 * to take effect.
	 */
	File cfgf = new File("plugins/ServerMessages+/", "config.yml");
	FileConfiguration ccfg = YamlConfiguration.loadConfiguration(cfgf);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("ServerMessages+.Command.News")) {
			// Any sender, the console too, gets the news.
			if(ccfg.getBoolean("ServerMessages+.News.SendDate&Time")) {
				sender.sendMessage("§6" + JavaDate.getDate() + "  §7| §6 " + JavaTime.getTime());
				sender.sendMessage(" ");
			}
			FileScanner.scanFile("news.yml", sender, "plugins/ServerMessages+");
		} else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', mcfg.getString("ServerMessages+.Messages.NoPermissions")));
		}
		
	return true;
	}

}
