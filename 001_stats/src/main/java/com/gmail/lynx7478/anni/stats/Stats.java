/*
 * Plugin entry point that, on enable, hooks into the AssaultTheNexus plugin, loads or creates a
 * YAML config in that plugin's data folder, builds the shared StatSystem, then registers the stat
 * listeners and the stats command. Static getters give listeners access to these and stay null
 * until onEnable gets past the hook check. The Backend setting decides whether listeners record
 * anything.
 */
package com.gmail.lynx7478.anni.stats;

import com.gmail.lynx7478.anni.main.AnnihilationMain;
import com.gmail.lynx7478.anni.stats.commands.StatsCommand;
import com.gmail.lynx7478.anni.stats.listeners.DeathListener;
import com.gmail.lynx7478.anni.stats.listeners.NexusListener;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Stats extends JavaPlugin{
	
	private static Stats instance;
	private static AnnihilationMain anniHook;
	private static StatSystem stats;
	private File file;
	private YamlConfiguration config;
	
	public static Stats getInstance() {
		return instance;
	}

	public static AnnihilationMain getHook() {
		return anniHook;
	}
	
	public static StatSystem getStats() {
		return stats;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		// If the plugin is absent, this one disables itself and returns before config, stats and
		// listeners are set up.
		if(getServer().getPluginManager().getPlugin("AssaultTheNexus") != null) {
			anniHook = AnnihilationMain.getInstance();
			getLogger().log(Level.INFO, " Successfully hooked into Destroy the Nexus.");
		} else {
			getLogger().log(Level.SEVERE, " Failed to hook into Destroy the Nexus! Disabling...");
			this.setEnabled(false);
			return;
		}
		// The config lives in the hooked plugin's data folder, not this plugin's own.
		file = new File(anniHook.getDataFolder(), "AnniStatsConfig.yml");
		config = YamlConfiguration.loadConfiguration(file);
		// Defaults are written only when the file is absent; an existing file is left as is, even
		// with keys missing.
		if(!file.exists()) {
			try {
				file.createNewFile();
				config.set("Backend", "sql");
				ConfigurationSection sec = config.createSection("Database");
				sec.set("Address", "localhost");
				sec.set("Port", "3306");
				sec.set("Database", "anni");
				sec.set("Username", "user");
				sec.set("Password", "password");
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Created before the listeners register, since their handlers call getStats.
		stats = new StatSystem();
		// Exact, case-sensitive match; a missing or different value gives false, and listeners
		// then ignore events.
		boolean sql = "sql".equals(config.getString("Backend"));
		getServer().getPluginManager().registerEvents(new DeathListener(sql), this);
		getServer().getPluginManager().registerEvents(new NexusListener(sql), this);
		this.getCommand("stats").setExecutor(new StatsCommand());
	}
	@Override
	public void onDisable() {
		
	}
	
	public YamlConfiguration getSConfig() {
		return config;
	}
	
}
