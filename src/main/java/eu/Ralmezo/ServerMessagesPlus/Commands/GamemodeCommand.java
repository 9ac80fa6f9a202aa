/*
 * Handles /gamemode, switching between survival, creative and adventure, each accepted as a
 * number, full name or letter in any case (for example 1, creative or c). A player sender gives
 * one or two arguments: one changes their own mode, and a second names a target player or 'all'
 * for everyone online. Each mode needs its own permission or the Gamemode.* wildcard. The console
 * must give exactly two arguments, mode and player, and is not checked for permission. Most text
 * is fixed in code; only the no-permission line comes from messages.yml.
 */
package eu.Ralmezo.ServerMessagesPlus.Commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class GamemodeCommand implements CommandExecutor {

	/**
	 * messages.yml is loaded once at construction, so the no-permission text is fixed for the life
	 * of this executor.
	 */
	File fmsg = new File("plugins/ServerMessages+", "messages.yml");
	FileConfiguration mcfg = YamlConfiguration.loadConfiguration(fmsg);
	
	/**
	 * These three lines are what the affected player sees after any change, whoever issued it.
	 */
	private String changedSurvival = "§7Gamemode changed to §6Survival mode§7.";
	private String changedCreative = "§7Gamemode changed to §6Creative mode§7.";
	private String changedAdventure = "§7Gamemode changed to §6Adventure mode§7.";
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			// Only one or two arguments pass; anything else gets the usage line at the bottom of
			// the player branch.
			if(args.length < 3 && args.length != 0) {
				Player p = (Player) sender;
				// Each test is negated, so a match drops into the else branch of that mode:
				// survival is handled at the bottom, creative in the middle and adventure
				// innermost, and a word matching none of the nine forms gets the usage line. For
				// /gamemode c Steve the first test passes, the second fails and the creative
				// branch runs.
				if(!args[0].equalsIgnoreCase("0") && !args[0].equalsIgnoreCase("survival") && !args[0].equalsIgnoreCase("s")) {
					if(!args[0].equalsIgnoreCase("1") && !args[0].equalsIgnoreCase("creative") && !args[0].equalsIgnoreCase("c")) {
						if(!args[0].equalsIgnoreCase("2") && !args[0].equalsIgnoreCase("adventure") && !args[0].equalsIgnoreCase("a")) {
							p.sendMessage("§7Please use §6/gamemode <gamemode> [Player | All]");
						} else {
							if(!(p.hasPermission("ServerMessages+.Command.Gamemode.Adventure")) && !(p.hasPermission("ServerMessages+.Command.Gamemode.*"))) {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', mcfg.getString("ServerMessages+.Messages.NoPermissions")));
							} else {
								if(args.length == 2) {
									if(args[1].equalsIgnoreCase("all")) {
										// The 'all' loop includes the sender, who gets only the
										// plain change message and no confirmation.
										for(Player allP : Bukkit.getOnlinePlayers()) {
											allP.setGameMode(GameMode.ADVENTURE);
											allP.sendMessage(changedAdventure);
										}
										return true;
									} else {
										// getPlayerExact needs the whole name, so a partial name
										// is reported as not online.
										Player player = Bukkit.getPlayerExact(args[1]);	
										if(player != null && player.isOnline()) {
											player.setGameMode(GameMode.ADVENTURE);
											p.sendMessage("§7Changed gamemode from §6" + player.getName() + "§7 to §6Adventure mode");
											player.sendMessage(changedAdventure);
										} else {
											p.sendMessage("§cThe Player " + args[1] + " isn't online.");
										}
									}
								} else {
									// With a single argument the sender's own mode is changed.
									p.setGameMode(GameMode.ADVENTURE);
									p.sendMessage(changedAdventure);
								}
							}
						}
					} else {
						if(!(p.hasPermission("ServerMessages+.Command.Gamemode.Creative")) && !(p.hasPermission("ServerMessages+.Command.Gamemode.*"))) {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', mcfg.getString("ServerMessages+.Messages.NoPermissions")));
						} else {
							if(args.length == 2) {
								if(args[1].equalsIgnoreCase("all")) {
									for(Player allP : Bukkit.getOnlinePlayers()) {
										allP.setGameMode(GameMode.CREATIVE);
										allP.sendMessage(changedCreative);
									}
									return true;
								} else {
									Player player = Bukkit.getPlayerExact(args[1]);	
									if(player != null && player.isOnline()) {
										player.setGameMode(GameMode.CREATIVE);
										p.sendMessage("§7Changed gamemode from §6" + player.getName() + "§7 to §6Creative mode");
										player.sendMessage(changedCreative);
									} else {
										p.sendMessage("§cThe Player " + args[1] + " isn't online.");
									}
								}
							} else {
								p.setGameMode(GameMode.CREATIVE);
								p.sendMessage(changedCreative);
							}
						}
					}
				} else {
					if(!(p.hasPermission("ServerMessages+.Command.Gamemode.Survival")) && !(p.hasPermission("ServerMessages+.Command.Gamemode.*"))) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', mcfg.getString("ServerMessages+.Messages.NoPermissions")));
					} else {
						if(args.length == 2) {
							if(args[1].equalsIgnoreCase("all")) {
								for(Player allP : Bukkit.getOnlinePlayers()) {
									allP.setGameMode(GameMode.SURVIVAL);
									allP.sendMessage(changedSurvival);
								}
								return true;
							} else {
								Player player = Bukkit.getPlayerExact(args[1]);	
								if(player != null && player.isOnline()) {
									player.setGameMode(GameMode.SURVIVAL);
									p.sendMessage("§7Changed gamemode from §6" + player.getName() + "§7 to §6Survival mode");
									player.sendMessage(changedSurvival);
								} else {
									p.sendMessage("§cThe Player " + args[1] + " isn't online.");
								}
							}
						} else {
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(changedSurvival);
						}
					}
				}
			} else {
				sender.sendMessage("§7Please use §6/gamemode <gamemode> [Player | All]");
			}
		} else {
			// Console: a target player is required
			if(args.length < 3 && args.length != 0  && args.length != 1) {
				// args[1] is always treated as a player name here; the console has no 'all'
				// option.
				String mode = args[0];
				Player p = Bukkit.getPlayerExact(args[1]);
				if(p != null && p.isOnline()) {
					// A mode word outside the nine accepted forms matches no branch, so nothing
					// changes and nothing is printed.
					if(mode.equalsIgnoreCase("0") || mode.equalsIgnoreCase("survival") || mode.equalsIgnoreCase("s")) {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(changedSurvival);
						System.out.println("Changed gameode from " + p.getName() + " to Survival!");
					} else if(mode.equalsIgnoreCase("1") || mode.equalsIgnoreCase("creative") || mode.equalsIgnoreCase("c")) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(changedCreative);
						System.out.println("Changed gameode from " + p.getName() + " to Creative!");
					} else if(mode.equalsIgnoreCase("2") || mode.equalsIgnoreCase("adventure") || mode.equalsIgnoreCase("a")) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(changedAdventure);
						System.out.println("Changed gameode from " + p.getName() + " to Adventure!");
					}
				} else {
					System.out.println("The Player " + args[1] + " isn't online.");
				}
			} else {
				System.out.println("Please use '/gamemode <gamemode> [Player | all]'");
			}
		}
	return true;
	}
}
