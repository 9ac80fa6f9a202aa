/*
 * Handles /whitelist, dispatching on argument count. One argument selects reload, on, off or list,
 * two select add or remove with a player name, and any other count gets a usage line. Each
 * subcommand checks its own permission node or the Whitelist.* wildcard before acting, and every
 * denial uses the no-permission text from messages.yml.
 */
package eu.Ralmezo.ServerMessagesPlus.Commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class WhitelistCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Reloaded on every call, so message edits apply at once.
		File msgf = new File("plugins/ServerMessages+/", "messages.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(msgf);

		// A single word other than the four subcommands matches no branch, and the command returns
		// without any reply.
		if(args.length == 1) {
			if(args[0].equalsIgnoreCase("reload")) {
				if(sender.hasPermission("ServerMessages+.Command.Whitelist.Reload") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					// Rereads the server whitelist from disk, picking up edits made to the file
					// outside the game.
					Bukkit.reloadWhitelist();
					sender.sendMessage("§awhite-list reloaded");
				} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Messages.NoPermissions")));
				}
			} else if(args[0].equalsIgnoreCase("on")) {
				if(sender.hasPermission("ServerMessages+.Command.Whitelist.On") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					// This switches enforcement only; the list of names is left as it is.
					Bukkit.setWhitelist(true);
					sender.sendMessage("§7Turned §6on §7the white-list");
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Messages.NoPermissions")));
					}
			} else if(args[0].equalsIgnoreCase("off")) {
				if(sender.hasPermission("ServerMessages+.Command.Whitelist.Off") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					Bukkit.setWhitelist(false);
					sender.sendMessage("§7Turned §6off §7the white-list");
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Messages.NoPermissions")));
					}
			} else if(args[0].equalsIgnoreCase("list")) {
				if(sender.hasPermission("ServerMessages+.Command.Whitelist.List") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					StringBuilder result = new StringBuilder();
			        for(OfflinePlayer player : Bukkit.getWhitelistedPlayers()) {
			            // The separator goes before every name but the first, so A, B and C become
			            // "A§7,§6 B§7,§6 C"; an empty whitelist gives the header alone.
			            if(result.length() > 0) {
			            		result.append("§7,§6 ");
			        }
			            result.append(player.getName());
			    }
					sender.sendMessage("§aWhite-listed Players:§6 " + result.toString());
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Messages.NoPermissions")));
					}
			}
		} else if(args.length == 2) {
			if(args[0].equalsIgnoreCase("add")) {
				if(sender.hasPermission("ServerMessages+.Command.Whitelist.Add") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					// The lookup is by name, so a player can be added whether or not they are
					// online.
					Bukkit.getOfflinePlayer(args[1]).setWhitelisted(true);
					// The reply echoes the typed name, not a resolved one.
					sender.sendMessage("§7Added §6" + args[1] + "§7 to white-list");
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Messages.NoPermissions")));
					}
			} else if(args[0].equalsIgnoreCase("remove")) {
				if(sender.hasPermission("ServerMessages+.Command.Whitelist.Remove") || sender.hasPermission("ServerMessages+.Command.Whitelist.*")) {
					Bukkit.getOfflinePlayer(args[1]).setWhitelisted(false);
					sender.sendMessage("§7Removed §6" + args[1] + "§7 from white-list");
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("ServerMessages+.Messages.NoPermissions")));
					}
			} else {
				// Reached with two arguments whose first word is neither add nor remove.
				sender.sendMessage("§a[§6ServerMessages+§a]§7 Please use §6/whitelist <add/remove> <name>");
			}
		} else {
			// Zero arguments, or three or more, end here.
			sender.sendMessage("§a[§6ServerMessages+§a]§7 Please use §6/whitelist <on/off/reload/list>");
		}
	return true;
	}
}
