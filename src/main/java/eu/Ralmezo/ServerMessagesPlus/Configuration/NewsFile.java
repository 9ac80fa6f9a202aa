/*
 * Creates news.yml in the plugin folder with one line of example news when it is missing; an
 * existing file is left as it is. /news sends its lines through FileScanner.
 */
package eu.Ralmezo.ServerMessagesPlus.Configuration;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

public class NewsFile {

	public static void CreateNewsFile() {
		File f = new File("plugins/ServerMessages+/", "news.yml");
		if(f.exists()) {
			return;
		}
		try {
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), Collections.singletonList("&6News: &aWrite your server news into news.yml, one line each."));
		} catch(IOException e) {e.printStackTrace();}
	}

}
