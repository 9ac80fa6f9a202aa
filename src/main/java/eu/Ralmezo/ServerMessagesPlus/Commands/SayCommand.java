/*
 * Handles /say: broadcasts the joined arguments behind a prefix from messages.yml, or sends the
 * usage or no-permission text to the sender.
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

public class SayCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// messages.yml is reread on every call, so edits to its texts apply without a restart.
		File f = new File("plugins/ServerMessages+/", "messages.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);

		String noPerms = ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Messages.NoPermissions"));
		String prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Prefix.SayCommand"));
		// This node is spelled ServerMessagesPlus.Command.Say, unlike the ServerMessages+ prefix
		// on the other commands' nodes.
		if(sender.hasPermission("ServerMessagesPlus.Command.Say")) {
			if(!(args.length == 0)) {
				StringBuilder msg = new StringBuilder();
				msg.append(prefix);
				if(args.length > 0) {
					msg.append(args[0]);
					// Words are joined with single spaces: /say hi all becomes the prefix followed
					// by "hi all".
					for(int i = 1; i < args.length; i++)
						msg.append(" ").append(args[i]);
					}
				else {
					sender.sendMessage("§7Please use §6/say <message>");
				}
					Bukkit.broadcastMessage(msg.toString());
			} else {
				sender.sendMessage("§7Please use §6/say <message>");
			}
		} else {
			sender.sendMessage(noPerms);
		}
	return true;
	}
}
