// Stand-in for the Annihilation plug-in, AssaultTheNexus.
package com.gmail.lynx7478.anni.main;

import org.bukkit.plugin.java.JavaPlugin;

public class AnnihilationMain extends JavaPlugin {
	private static AnnihilationMain instance;

	public static AnnihilationMain getInstance() { return instance; }

	@Override
	public void onEnable() {
		instance = this;
		getDataFolder().mkdirs();
	}
}
