/*
 * Stand-in for the plug-in-metrics client, packed into the plug-in jar: its stats server can't be
 * reached here, so start() sends nothing.
 */
package eu.Ralmezo.ServerMessagesPlus;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

	public Metrics(Plugin plugin) throws IOException {
	}

	public void start() {
	}
}
