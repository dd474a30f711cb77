/*
 * Tests the stats plug-in end to end through Server. Each test starts a server in a fresh
 * temporary plugins folder, enables the Annihilation class, loads the plug-in named by plugin.yml
 * on the test class path, then plays console actions and compares everything printed.
 */
package com.gmail.lynx7478.anni.stats;

import static org.junit.Assert.assertEquals;

import com.gmail.lynx7478.anni.main.AnnihilationMain;
import java.io.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

// Plays game actions as the start does; needs the database of .ci/run.
public class StatsTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Base-36 clock time, giving a fresh suffix for each test.
	 */
	private final String run = Long.toString(System.currentTimeMillis(), 36);
	private final Server server = new Server();
	
	@Before
	public void start() throws Exception {
		// Set before loading, so every message that Player.sendMessage prints lands in out.
		System.setOut(new PrintStream(out, true));
		server.pluginsFolder = folder.newFolder();
		// Annihilation goes first so that it exists when the stats plug-in loads.
		server.enable(new AnnihilationMain(), "AssaultTheNexus", null);
		server.load(getClass().getClassLoader());
	}
	
	// NAME@ is a name no earlier run used
	private String play(String... actions) throws Exception {
		for(String action : actions) server.perform(action.replace("@", run));
		return out.toString().replace(run, "@");
	}
	
	@Test
	public void enablingWritesDefaultConfigOnlyWithAnnihilation() throws Exception {
		Object config = new Yaml().load(new FileReader(new File(server.pluginsFolder, "AssaultTheNexus/AnniStatsConfig.yml")));
		assertEquals("{Backend=sql, Database={Address=localhost, Port=3306, Database=anni, Username=user, Password=password}}", config.toString());
		Server alone = new Server();
		alone.load(getClass().getClassLoader());
		// Output stays empty, so without Annihilation /stats sends nothing.
		alone.perform("a /stats");
		assertEquals(0, out.size());
	}
	
	@Test
	public void killAddsDeathToVictimAndKillToKiller() throws Exception {
		assertEquals("v@: Kills: 0, Deaths: 1, Nexus hits: 0\nk@: Kills: 1, Deaths: 0, Nexus hits: 0\n", play("v@ killed-by k@", "v@ /stats", "k@ /stats"));
	}
	
	@Test
	public void nexusHitAddsOne() throws Exception {
		assertEquals("n@: Kills: 0, Deaths: 0, Nexus hits: 2\n", play("n@ nexus", "n@ nexus", "n@ /stats"));
	}
	
	@Test
	public void statsTellsTheNumbersOnlyToPlayers() throws Exception {
		// The lambda is a sender that is not a Player, so this call reaches the refusal.
		server.commands.get("stats").execute(System.out::println, "stats", null);
		assertEquals("Only players have stats.\ns@: Kills: 0, Deaths: 0, Nexus hits: 0\n", play("s@ /stats"));
	}
	
}
