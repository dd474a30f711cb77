// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;

	public Player(String name) { this.name = name; }

	public String getName() { return name; }

	public Player getPlayer() { return this; }

	/**
	 * Prints to standard output here, not to a client.
	 */
	public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
