/*
 * The time now as text, for the /news header line.
 */
package eu.Ralmezo.ServerMessagesPlus.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JavaTime {

	public static String getTime() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

}
