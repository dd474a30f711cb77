// Stand-in for Annihilation's PlayerKilledEvent.
package com.gmail.lynx7478.anni.anniEvents;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerKilledEvent extends Event {
	private final Player player, killer;

	public PlayerKilledEvent(Player player, Player killer) {
		this.player = player;
		this.killer = killer;
	}

	public Player getPlayer() { return player; }

	public Player getKiller() { return killer; }
}
