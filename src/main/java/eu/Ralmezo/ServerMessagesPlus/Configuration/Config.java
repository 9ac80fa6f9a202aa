/*
 * Creates or updates the plugin's message settings file by loading config.yml, giving it a header,
 * and registering defaults for the first-join, join and quit messages and for News.SendDate&Time,
 * which puts the date and time above /news. Each message has an on/off flag and a template.
 * Missing defaults are then copied in and the file is written back, so values already in the file
 * are kept.
 */
package eu.Ralmezo.ServerMessagesPlus.Configuration;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config 
{
		public static void config()
		{
			File f = new File("plugins/ServerMessages+/", "config.yml");
			// If the file does not exist yet, the loaded configuration is empty, so the first run
			// writes every default.
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
			
			cfg.options()
					.header("ServerMessages+ v1.0 | Messages Configuration | Developed by ExampleDev\n\n"
			        		+"Use %PLAYER% to get the Playername \n");
			
			// ------------------------------------ MESSAGES CONFIGURATION ------------------------------------ //
			
			cfg.addDefault("ServerMessages+.FirstJoin.Send FirstJoin to all Players", true);
			cfg.addDefault("ServerMessages+.FirstJoin.Message", "&6&ki.i.i.i &aWelcome to the Server %PLAYER% &6&ki.i.i.i");
			
			cfg.addDefault("ServerMessages+.Join.Send Join to all Players", false);
			cfg.addDefault("ServerMessages+.Join.Message", "&6&ki.i.i.i &aWelcome back %PLAYER% &6&ki.i.i.i");
			
			cfg.addDefault("ServerMessages+.Quit.Send Quit to all Players", false);
			cfg.addDefault("ServerMessages+.Quit.Message", "&6&ki.i.i.i &abye bye &6 %PLAYER% &6&ki.i.i.i");

			// ------------------------------------ MESSAGES CONFIGURATION ------------------------------------ //
			
			cfg.addDefault("ServerMessages+.News.SendDate&Time", true);
			
			cfg.options().copyDefaults(true);
			// Without this, the header would not be written into the saved file.
			cfg.options().copyHeader(true);
			
			// A failed save is only printed, so the method still returns normally.
			try {cfg.save(f);} catch (IOException e) {e.printStackTrace();}
		}
}
