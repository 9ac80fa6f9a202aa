/*
 * Makes sure messages.yml exists with a header and default values for two command prefixes and a
 * no-permission message. Config loads the file, registers those defaults, enables copying of
 * defaults and header, then saves the file back.
 */
package eu.Ralmezo.ServerMessagesPlus.Configuration;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
	
	public static String ver = "1.0";
	
	public static void Config() {
		
		
		File f = new File("plugins/ServerMessages+/", "messages.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		
		
		cfg.options().header( "ServerMessages+ v" + ver  + " | Messages Configuration | Plugin by ExampleDev \n");
		cfg.addDefault("ServerMessages+.Prefix.SayCommand", "&6Server");
		cfg.addDefault("ServerMessages+.Prefix.AnnounceCommand", "&c[Announce] &f");
		cfg.addDefault("ServerMessages+.Messages.NoPermissions", "&cYou dont have enogh Permissions to use this Command.");
		
		
		// Keys already present in the file keep their values, and only the absent ones are written
		// with the defaults.
		cfg.options().copyDefaults(true);
		cfg.options().copyHeader(true);
		
		
		try {
			cfg.save(f);
		} catch(IOException e) {e.printStackTrace();}
		
		
		
	}
	

}
