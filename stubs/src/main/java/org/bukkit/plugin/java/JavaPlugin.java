// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {
	public Server server;
	public String name;

	public Server getServer() { return server; }

	public Logger getLogger() { return Logger.getLogger(name); }

	public File getDataFolder() { return new File(server.pluginsFolder, name); }

	public Command getCommand(String name) { return server.commands.get(name); }

	public void setEnabled(boolean enabled) {
		// Bukkit runs these only when the state changes; this stub always does.
		if(enabled) onEnable(); else onDisable();
	}

	public void onEnable() {}

	public void onDisable() {}
}
