/*
 * Today's date as text, for the /news header line.
 */
package eu.Ralmezo.ServerMessagesPlus.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JavaDate {

	public static String getDate() {
		return new SimpleDateFormat("dd.MM.yyyy").format(new Date());
	}

}
