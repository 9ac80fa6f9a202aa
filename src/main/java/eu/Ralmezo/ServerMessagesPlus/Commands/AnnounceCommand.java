/*
 * Handles /announce: a sender with the announce permission broadcasts the joined arguments to
 * every player, after a colored prefix taken from messages.yml.
 */
package eu.Ralmezo.ServerMessagesPlus.Commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class AnnounceCommand implements CommandExecutor {
	
	private String path = "plugins/ServerMessages+";

	/**
	 * Both YAML files are read once, when the executor is constructed, so later edits to them are
	 * not seen until a new instance is made.
	 */
	File cfgf = new File(path, "config.yml");
	FileConfiguration ccfg = YamlConfiguration.loadConfiguration(cfgf);

	File msgf = new File(path, "messages.yml");
	FileConfiguration mcfg = YamlConfiguration.loadConfiguration(msgf);
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("ServerMessages+.Command.Announce")) {
			if(!(args.length == 0)) {
				StringBuilder sb = new StringBuilder();
				sb.append(ChatColor.translateAlternateColorCodes('&', mcfg.getString("ServerMessages+.Prefix.AnnounceCommand")));
				if(args.length > 0) { 
					sb.append(args[0]);
					// Joins the words with single spaces, so /announce Server restarts soon
					// becomes the prefix followed by "Server restarts soon".
					for(int i = 1; i < args.length; i++)
						sb.append(" ").append(args[i]);
					}
					Bukkit.broadcastMessage(sb.toString());
				} else {
					sender.sendMessage("§7Please use §6/announce <message>");
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', mcfg.getString("ServerMessages+.Messages.NoPermissions")));
			}
		// Always returns true, so Bukkit never prints the plugin.yml usage text.
		return true;
		}

}
