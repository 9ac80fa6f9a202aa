/*
 * Stand-in for the Minecraft server that loads Bukkit plug-ins, doing the host's part and no more: it
 * becomes Bukkit's server, loads the plug-in that plugin.yml names, gives it its commands and enables
 * it, then runs console lines from standard input until "stop" or the end of input (see README).
 * The working folder is the server's folder.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, CommandSender {

	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Set<String> whitelisted = new LinkedHashSet<>();
	private final Path whitelistFile = Path.of("whitelist.txt");
	private boolean whitelist;
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		StandInServer server = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.line(line);
		}
		server.plugin.onDisable();
	}

	public static StandInServer start() throws Exception {
		StandInServer server = new StandInServer();
		Bukkit.setServer(server);
		server.reloadWhitelist();
		Map<String, Object> pluginYml;
		try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			pluginYml = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) pluginYml.get("commands")).keySet()) {
			server.commands.put(name.toString(), new PluginCommand());
		}
		server.plugin = (JavaPlugin) Class.forName(pluginYml.get("main").toString()).getDeclaredConstructor().newInstance();
		server.plugin.onEnable();
		return server;
	}

	/**
	 * Runs one console line; an exception from the plug-in is printed and the server goes on.
	 */
	public void line(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "" -> { }
			case "join" -> join(words[1]);
			case "quit" -> quit(words[1]);
			case "op" -> ops.add(words[1]);
			case "deop" -> ops.remove(words[1]);
			case "as" -> {
				StandInPlayer player = getPlayerExact(words[1]);
				if (player == null) {
					System.out.println(words[1] + " is not online");
				} else {
					run(player, Arrays.copyOfRange(words, 2, words.length));
				}
			}
			default -> run(this, words);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private void run(CommandSender sender, String[] words) {
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			System.out.println("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void join(String name) {
		if (whitelist && !whitelisted.contains(name)) {
			System.out.println(name + " can't join: not white-listed");
			return;
		}
		StandInPlayer player = getOfflinePlayer(name);
		player.online = true;
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		fire(event);
		player.playedBefore = true;
		broadcastIfAny(event.getJoinMessage());
	}

	private void quit(String name) {
		StandInPlayer player = getPlayerExact(name);
		if (player == null) {
			System.out.println(name + " is not online");
			return;
		}
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + name + " left the game");
		fire(event);
		player.online = false;
		broadcastIfAny(event.getQuitMessage());
	}

	private void fire(Object event) {
		handlers.forEach((method, listener) -> {
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					(e.getCause() != null ? e.getCause() : e).printStackTrace();
				}
			}
		});
	}

	private void broadcastIfAny(String message) {
		if (message != null && !message.isEmpty()) {
			broadcastMessage(message);
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.put(method, listener);
			}
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Sends to every online player, unlike Bukkit, which sends only to holders of the user
	 * broadcast permission.
	 */
	public int broadcastMessage(String message) {
		System.out.println(message);
		Collection<StandInPlayer> online = getOnlinePlayers();
		online.forEach(player -> player.sendMessage(message));
		return online.size();
	}

	public Collection<StandInPlayer> getOnlinePlayers() {
		return players.values().stream().filter(player -> player.online).toList();
	}

	/**
	 * Names match case by case here, unlike the Minecraft server, whose getPlayerExact ignores
	 * case.
	 */
	public StandInPlayer getPlayerExact(String name) {
		StandInPlayer player = players.get(name);
		return player != null && player.online ? player : null;
	}

	public StandInPlayer getOfflinePlayer(String name) {
		return players.computeIfAbsent(name, StandInPlayer::new);
	}

	public Set<OfflinePlayer> getWhitelistedPlayers() {
		return whitelisted.stream().map(this::getOfflinePlayer).collect(Collectors.toCollection(LinkedHashSet::new));
	}

	public void setWhitelist(boolean value) {
		whitelist = value;
	}

	public void reloadWhitelist() {
		whitelisted.clear();
		try {
			if (Files.exists(whitelistFile)) {
				whitelisted.addAll(Files.readAllLines(whitelistFile));
				whitelisted.remove("");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The console has every permission. */
	public boolean hasPermission(String name) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public class StandInPlayer implements Player {

		private final String name;
		private boolean online;
		private boolean playedBefore;
		public GameMode gameMode = GameMode.SURVIVAL;

		StandInPlayer(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public String getDisplayName() {
			return name;
		}

		public boolean hasPlayedBefore() {
			return playedBefore;
		}

		public boolean isOnline() {
			return online;
		}

		public void setGameMode(GameMode mode) {
			gameMode = mode;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		/** An op has every permission, other players none. */
		public boolean hasPermission(String permission) {
			return ops.contains(name);
		}

		public void setWhitelisted(boolean value) {
			if (value) {
				whitelisted.add(name);
			} else {
				whitelisted.remove(name);
			}
			try {
				// Names are written one per line to whitelist.txt, unlike the Minecraft server,
				// which keeps whitelist.json.
				Files.write(whitelistFile, whitelisted);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
