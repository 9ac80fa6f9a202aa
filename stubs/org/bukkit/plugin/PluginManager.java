/*
 * Stand-in for the Bukkit server API: hands events to the registered listeners.
 */
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);
}
