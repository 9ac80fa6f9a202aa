/*
 * Stand-in for the Bukkit server API: how a configuration file is saved.
 */
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	String header;
	boolean copyDefaults;
	boolean copyHeader;

	public FileConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public FileConfigurationOptions copyHeader(boolean value) {
		copyHeader = value;
		return this;
	}
}
