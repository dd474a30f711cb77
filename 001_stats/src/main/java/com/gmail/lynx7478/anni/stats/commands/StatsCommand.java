/*
 * Sends a player who runs the stats command one line with their kills, deaths and nexus hits, read
 * through Stats.getStats(); any other sender gets a refusal. Both paths return true, which keeps
 * Bukkit from printing usage.
 */
package com.gmail.lynx7478.anni.stats.commands;

import com.gmail.lynx7478.anni.stats.Stats;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("Only players have stats.");
			return true;
		}
		Player p = (Player) sender;
		p.sendMessage("Kills: " + Stats.getStats().getKills(p) + ", Deaths: " + Stats.getStats().getDeaths(p) + ", Nexus hits: " + Stats.getStats().getNexus(p));
		return true;
	}
	
}
