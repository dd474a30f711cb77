/*
 * Holds no state; the constructor accepts a player and keeps nothing.
 */
package com.gmail.lynx7478.anni.stats;

import org.bukkit.entity.Player;

public class PlayerData {

	public PlayerData(Player p) {
	}

}
