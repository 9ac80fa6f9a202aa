/*
 * Stand-in for the Bukkit server API: a command.
 */
package org.bukkit.command;

public abstract class Command {

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
