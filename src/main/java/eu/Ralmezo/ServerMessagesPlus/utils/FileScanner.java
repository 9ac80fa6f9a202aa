/*
 * Sends each line of a file to a player or the console, '&' color codes turned into chat colors.
 */
package eu.Ralmezo.ServerMessagesPlus.utils;

import eu.Ralmezo.ServerMessagesPlus.TranslateAlternateColors;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.command.CommandSender;

public class FileScanner {

	public static void scanFile(String fileName, CommandSender sender, String folder) {
		try {
			for(String line : Files.readAllLines(new File(folder, fileName).toPath())) {
				sender.sendMessage(TranslateAlternateColors.colMsg(line));
			}
		} catch(IOException e) {e.printStackTrace();}
	}

}
