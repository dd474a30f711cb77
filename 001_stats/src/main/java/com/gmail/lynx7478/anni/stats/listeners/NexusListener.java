/*
 * When the SQL backend is selected, each nexus hit adds one to the hitter's nexus count by reading
 * then writing the shared StatSystem.
 */
package com.gmail.lynx7478.anni.stats.listeners;

import com.gmail.lynx7478.anni.anniEvents.NexusHitEvent;
import com.gmail.lynx7478.anni.stats.Stats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class NexusListener implements Listener {
	
	private boolean sql;
	
	public NexusListener(boolean sql) {
		this.sql = sql;
	}

	@EventHandler
	public void onNexusHit(NexusHitEvent e) {
		if(sql) {
			Player p = e.getPlayer().getPlayer();
			Stats.getStats().setNexus(p, Stats.getStats().getNexus(p) + 1);
		}
	}
}
