// Stand-in for the Bukkit server and its plug-in manager; its console plays game actions.
package org.bukkit;

import com.gmail.lynx7478.anni.anniEvents.*;
import com.gmail.lynx7478.anni.main.AnnihilationMain;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public File pluginsFolder = new File("plugins");
	public final Map<String, Command> commands = new HashMap<>();
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable(new AnnihilationMain(), "AssaultTheNexus", null);
		for(String jar : args) server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) server.perform(line);
	}

	// One game action: NAME killed-by KILLER, NAME nexus, or NAME /COMMAND
	public void perform(String line) throws Exception {
		String[] w = line.split(" ");
		if(w.length == 3 && w[1].equals("killed-by")) callEvent(new PlayerKilledEvent(new Player(w[0]), new Player(w[2])));
		if(w.length == 2 && w[1].equals("nexus")) callEvent(new NexusHitEvent(new Player(w[0])));
		if(w.length == 2 && w[1].startsWith("/")) commands.getOrDefault(w[1].substring(1), new Command()).execute(new Player(w[0]), w[1].substring(1), new String[0]);
	}

	public void load(ClassLoader loader) throws Exception {
		Map<?, ?> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		enable(plugin, (String) yml.get("name"), (Map<?, ?>) yml.get("commands"));
	}

	public void enable(JavaPlugin plugin, String name, Map<?, ?> commandNames) {
		plugin.server = this;
		plugin.name = name;
		if(commandNames != null) for(Object command : commandNames.keySet()) commands.put((String) command, new Command());
		plugins.put(name, plugin);
		plugin.setEnabled(true);
	}

	public Server getPluginManager() { return this; }

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	/**
	 * The plugin argument is ignored in this stub, whereas Bukkit ties each listener to its plugin
	 * and drops it when that plugin is disabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void callEvent(Event event) throws Exception {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				// A handler's exception leaves callEvent here as an InvocationTargetException,
				// whereas Bukkit logs it and goes on to the other handlers.
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}
}
