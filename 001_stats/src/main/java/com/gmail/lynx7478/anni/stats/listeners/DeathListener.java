/*
 * Counts deaths and kills when the SQL backend is selected: on each kill event it reads the
 * victim's and killer's totals from the shared StatSystem and writes each back plus one.
 */
package com.gmail.lynx7478.anni.stats.listeners;

import com.gmail.lynx7478.anni.anniEvents.PlayerKilledEvent;
import com.gmail.lynx7478.anni.stats.Stats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class DeathListener implements Listener {

	private boolean sql;
	
	public DeathListener(boolean sql) {
		this.sql = sql;
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerKilledEvent e) {
		if(sql) {
			Player d = e.getPlayer().getPlayer();
			Player k = e.getKiller().getPlayer();
			Stats.getStats().setDeaths(d, Stats.getStats().getDeaths(d) + 1);
			Stats.getStats().setKills(k, Stats.getStats().getKills(k) + 1);
		}
	}
	
}
