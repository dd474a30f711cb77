/*
 * Stores each player's kills, deaths and nexus count in a MySQL table, with one row per player
 * name, over a single JDBC connection that is opened from the config's Database section when the
 * object is built. Every public getter and setter passes a fixed column name to get or set. While
 * no connection exists, reads give 0 and writes do nothing.
 */
package com.gmail.lynx7478.anni.stats;

import java.sql.*;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class StatSystem {
	
	private Connection connection;
	
	public StatSystem() {
		ConfigurationSection db = Stats.getInstance().getSConfig().getConfigurationSection("Database");
		try {
			connection = DriverManager.getConnection("jdbc:mysql://" + db.getString("Address") + ":" + db.getString("Port") + "/" + db.getString("Database"), db.getString("Username"), db.getString("Password"));
			connection.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS stats (name VARCHAR(16) PRIMARY KEY, kills INT DEFAULT 0, deaths INT DEFAULT 0, nexus INT DEFAULT 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public int getKills(Player p) {
		return get(p, "kills");
	}
	
	public void setKills(Player p, int kills) {
		set(p, "kills", kills);
	}
	
	public int getDeaths(Player p) {
		return get(p, "deaths");
	}
	
	public void setDeaths(Player p, int deaths) {
		set(p, "deaths", deaths);
	}
	
	public int getNexus(Player p) {
		return get(p, "nexus");
	}
	
	public void setNexus(Player p, int nexus) {
		set(p, "nexus", nexus);
	}
	
	private int get(Player p, String column) {
		if(connection == null) return 0;
		try(PreparedStatement s = connection.prepareStatement("SELECT " + column + " FROM stats WHERE name = ?")) {
			s.setString(1, p.getName());
			ResultSet r = s.executeQuery();
			// A name with no row yet reads as 0.
			return r.next() ? r.getInt(1) : 0;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	private void set(Player p, String column, int value) {
		if(connection == null) return;
		// A new name gets a row with this column set and the other counts at their default of 0.
		// For an existing name, only this column is replaced.
		try(PreparedStatement s = connection.prepareStatement("INSERT INTO stats (name, " + column + ") VALUES (?, ?) ON DUPLICATE KEY UPDATE " + column + " = VALUES(" + column + ")")) {
			s.setString(1, p.getName());
			s.setInt(2, value);
			s.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
}
