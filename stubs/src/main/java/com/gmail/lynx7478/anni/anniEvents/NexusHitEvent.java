// Stand-in for Annihilation's NexusHitEvent.
package com.gmail.lynx7478.anni.anniEvents;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class NexusHitEvent extends Event {
	private final Player player;

	public NexusHitEvent(Player player) { this.player = player; }

	public Player getPlayer() { return player; }
}
