/*
 * Bukkit plugin entry point that wires the plugin into the server on enable and only logs on
 * disable. onEnable first runs the Config, Messages and NewsFile setup routines, so that the
 * listeners and executors, several of which read their YAML files while being constructed, find
 * them written; it then registers the three event listeners, binds an executor to each of five
 * commands, starts metrics and logs.
 */
package eu.Ralmezo.ServerMessagesPlus;

import eu.Ralmezo.ServerMessagesPlus.Commands.AnnounceCommand;
import eu.Ralmezo.ServerMessagesPlus.Commands.GamemodeCommand;
import eu.Ralmezo.ServerMessagesPlus.Commands.NewsCommand;
import eu.Ralmezo.ServerMessagesPlus.Commands.SayCommand;
import eu.Ralmezo.ServerMessagesPlus.Commands.WhitelistCommand;
import eu.Ralmezo.ServerMessagesPlus.Configuration.Config;
import eu.Ralmezo.ServerMessagesPlus.Configuration.Messages;
import eu.Ralmezo.ServerMessagesPlus.Configuration.NewsFile;
import eu.Ralmezo.ServerMessagesPlus.Listener.FirstPlayerJoinListener;
import eu.Ralmezo.ServerMessagesPlus.Listener.PlayerJoinListener;
import eu.Ralmezo.ServerMessagesPlus.Listener.PlayerQuitListener;

import java.io.IOException;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerMessagesPlus extends JavaPlugin {

	
	public void onEnable() {
		Config.config();
		Messages.Config();
		NewsFile.CreateNewsFile();
		registerEvents();
		registerCommands();
		setupMetrics();
		System.out.println("[ServerMessages+] Plugin v1.2 successfully enabled.");
		System.out.println("[ServerMessages+] ServerMessages+ developed by Quillon.");
	}
	
	
	public void onDisable() {
		System.out.println("[ServerMessages+] Plugin v1.2 successfully disabled.");
		System.out.println("[ServerMessages+] ServerMessages+ developed by Quillon.");
	}
	
	private void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new PlayerJoinListener(), this);
		pm.registerEvents(new PlayerQuitListener(), this);
		pm.registerEvents(new FirstPlayerJoinListener(), this);
	}
	
	private void registerCommands() {
		// Each name must be declared in the plugin's plugin.yml; getCommand returns null for an
		// undeclared name, and the chained setExecutor call would then throw.
		getCommand("say").setExecutor(new SayCommand());
		
		getCommand("whitelist").setExecutor(new WhitelistCommand());
		
		getCommand("announce").setExecutor(new AnnounceCommand());
		
		getCommand("gamemode").setExecutor(new GamemodeCommand());
		
		getCommand("news").setExecutor(new NewsCommand());
	}
	
	private void setupMetrics() {
		try {
			// An IOException from creating or starting Metrics is caught and ignored, so enabling
			// goes on without it.
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch(IOException e) {
		}
	}
	
}
