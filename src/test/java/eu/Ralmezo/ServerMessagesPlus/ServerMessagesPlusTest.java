/*
 * Drives the plug-in through StandInServer console lines and checks the text they print. Before
 * each test the plugins folder and whitelist.txt are deleted, and System.out and System.err are
 * pointed at one buffer, so console lines and the "[name] " lines of players land in the same
 * string that run returns. Tests that call StandInServer.start again get a server that reads the
 * files already in the working folder, which lets them check that edited files are kept. The
 * original streams are put back after each test.
 */
package eu.Ralmezo.ServerMessagesPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.GameMode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/**
 * Runs the plug-in on the stand-in server, in a new server folder (the working folder) for each
 * test, and reads what the console and the players are sent.
 */
class ServerMessagesPlusTest {

	/**
	 * Kept so that restore can put the real streams back; without it, JUnit's output from later
	 * tests would go into the buffer.
	 */
	private final PrintStream out = System.out;
	private final PrintStream err = System.err;
	/**
	 * One buffer holds all console and player output; run resets it, so each call sees only the
	 * output of its own lines.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeEach
	void newServerFolder() throws Exception {
		Path plugins = Path.of("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				// Files.walk lists a folder before its contents, so the reverse order deletes
				// plugins/ServerMessages+/config.yml before plugins/ServerMessages+ and that
				// before plugins, because File.delete fails on a folder that still holds files.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// start calls reloadWhitelist, which reads this file, so names left by another test would
		// change who can join.
		Files.deleteIfExists(Path.of("whitelist.txt"));
		// Autoflush is on, so each println is in the buffer by the time run reads it.
		PrintStream to = new PrintStream(printed, true, StandardCharsets.UTF_8);
		System.setOut(to);
		System.setErr(to);
		// start enables the plug-in, which writes config.yml, messages.yml and news.yml, so the
		// tests can read them at once.
		server = StandInServer.start();
	}

	@AfterEach
	void restore() {
		System.setOut(out);
		System.setErr(err);
	}

	private String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.line(line);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	private static String read(String file) throws Exception {
		return Files.readString(Path.of("plugins/ServerMessages+", file));
	}

	@Test
	void startWritesTheThreeFilesWithTheirDefaultsAndKeepsEditedValues() throws Exception {
		assertTrue(read("config.yml").contains("# ServerMessages+ v1.0 | Messages Configuration"));
		assertTrue(read("config.yml").contains("Send FirstJoin to all Players: true"));
		assertTrue(read("config.yml").contains("Message: '&6&ki.i.i.i &aWelcome back %PLAYER% &6&ki.i.i.i'"));
		assertTrue(read("messages.yml").contains("SayCommand: '&6Server'"));
		assertTrue(read("news.yml").startsWith("&6"));
		Path messages = Path.of("plugins/ServerMessages+/messages.yml");
		Files.writeString(messages, read("messages.yml").replace("'&6Server'", "'&bAdmin: '"));
		Files.writeString(Path.of("plugins/ServerMessages+/news.yml"), "&aOwn news\n");
		// A second start runs on the edited files; the asserts below show that the edited prefix
		// and the own news line are kept as written.
		server = StandInServer.start();
		assertTrue(read("messages.yml").contains("'&bAdmin: '"));
		assertTrue(read("messages.yml").contains("NoPermissions"));
		assertEquals("&aOwn news\n", read("news.yml"));
	}

	@Test
	void sayBroadcastsBehindItsPrefix() {
		String printed = run("join Steve", "say hello  world");
		// The line is split on runs of whitespace, so the two spaces become one; the console copy
		// comes first, then Steve's, and the prefix has no trailing space, which gives
		// "Serverhello".
		assertTrue(printed.contains("\n§6Serverhello world\n[Steve] §6Serverhello world\n"), printed);
	}

	@Test
	void whitelistSwitchesAddsListsRemovesAndReloads() throws Exception {
		assertTrue(run("whitelist add Steve").contains("§7Added §6Steve§7 to white-list"));
		assertTrue(run("whitelist on").contains("§7Turned §6on §7the white-list"));
		assertFalse(run("join Steve").contains("can't join"));
		assertTrue(run("join Alex").contains("Alex can't join: not white-listed"));
		run("whitelist add Alex");
		assertTrue(run("whitelist list").contains("§aWhite-listed Players:§6 Steve§7,§6 Alex"));
		assertTrue(run("whitelist remove Steve").contains("§7Removed §6Steve§7 from white-list"));
		assertTrue(run("whitelist list").contains("Players:§6 Alex\n"));
		// Writing the file and then reloading replaces the list: Alex and Steve are gone and only
		// Herobrine is left.
		Files.writeString(Path.of("whitelist.txt"), "Herobrine\n");
		assertTrue(run("whitelist reload").contains("§awhite-list reloaded"));
		assertTrue(run("whitelist list").contains("Players:§6 Herobrine\n"));
		assertTrue(run("whitelist off").contains("§7Turned §6off §7the white-list"));
		// Alex is not on the list any more, so this passes only because the white-list is off.
		assertFalse(run("join Alex").contains("can't join"));
	}

	@Test
	void gamemodeForOneselfAnotherPlayerAllAndFromTheConsole() {
		run("join Steve", "join Alex", "op Steve");
		assertTrue(run("as Steve gamemode c").contains("[Steve] §7Gamemode changed to §6Creative mode§7."));
		assertEquals(GameMode.CREATIVE, server.getOfflinePlayer("Steve").gameMode);
		String printed = run("as Steve gamemode 2 Alex");
		assertTrue(printed.contains("[Steve] §7Changed gamemode from §6Alex§7 to §6Adventure mode"), printed);
		assertTrue(printed.contains("[Alex] §7Gamemode changed to §6Adventure mode§7."), printed);
		assertEquals(GameMode.ADVENTURE, server.getOfflinePlayer("Alex").gameMode);
		assertTrue(run("as Steve gamemode survival all").contains("[Alex] §7Gamemode changed to §6Survival mode"));
		assertEquals(GameMode.SURVIVAL, server.getOfflinePlayer("Steve").gameMode);
		assertEquals(GameMode.SURVIVAL, server.getOfflinePlayer("Alex").gameMode);
		assertTrue(run("as Steve gamemode c Notch").contains("[Steve] §cThe Player Notch isn't online."));
		// Replies to the console are checked against their own wording, which has no § codes.
		assertTrue(run("gamemode a Alex").contains("Changed gameode from Alex to Adventure!"));
		assertEquals(GameMode.ADVENTURE, server.getOfflinePlayer("Alex").gameMode);
		assertTrue(run("gamemode a Notch").contains("The Player Notch isn't online."));
	}

	@Test
	void newsSendsTheDateAndTimeThenTheNewsLines() throws Exception {
		Files.writeString(Path.of("plugins/ServerMessages+/news.yml"), "&aServer is back\n&7Vote for us\n");
		String printed = run("join Steve", "op Steve", "as Steve news");
		assertTrue(printed.contains("[Steve] §aServer is back\n[Steve] §7Vote for us\n"), printed);
		// (?s) lets .* cross newlines; the header is the date, two spaces, "§7| §6 " and the time,
		// followed by a line holding one space and then the first line of news.
		assertTrue(printed.matches("(?s).*\\[Steve\\] §6\\d\\d\\.\\d\\d\\.\\d{4}  §7\\| §6 \\d\\d:\\d\\d:\\d\\d\n\\[Steve\\]  \n\\[Steve\\] §aServer is back.*"), printed);
		// The console has every permission, so it needs no op.
		assertTrue(run("news").contains("\n§aServer is back\n§7Vote for us\n"));
	}

	@Test
	void usageReplies() {
		run("join Steve", "op Steve");
		assertTrue(run("as Steve say").contains("[Steve] §7Please use §6/say <message>"));
		assertTrue(run("whitelist").contains("Please use §6/whitelist <on/off/reload/list>"));
		assertTrue(run("whitelist give Alex").contains("Please use §6/whitelist <add/remove> <name>"));
		assertTrue(run("as Steve gamemode").contains("[Steve] §7Please use §6/gamemode <gamemode> [Player | All]"));
		assertTrue(run("as Steve gamemode 9").contains("[Steve] §7Please use §6/gamemode"));
		assertTrue(run("gamemode c").contains("Please use '/gamemode <gamemode> [Player | all]'"));
	}

	@Test
	void firstJoinIsBroadcastWhenSetElseSentToThePlayerAlone() throws Exception {
		String welcome = "§6§ki.i.i.i §aWelcome to the Server Steve §6§ki.i.i.i";
		String printed = run("join Alex", "join Steve");
		// Alex is online when Steve joins, so the welcome goes to the console, to Alex and then to
		// Steve.
		assertTrue(printed.contains("\n" + welcome + "\n[Alex] " + welcome + "\n[Steve] " + welcome + "\n"), printed);
		assertFalse(printed.contains("joined the game"), printed);
		Path config = Path.of("plugins/ServerMessages+/config.yml");
		Files.writeString(config, read("config.yml").replace("Send FirstJoin to all Players: true", "Send FirstJoin to all Players: false"));
		server = StandInServer.start();
		// The greedy .* runs to the last "[Alex] " line and .*? ends at its newline, so what
		// remains must be Steve's welcome alone, with no console copy.
		assertEquals("[Steve] " + welcome + "\n", run("join Alex", "join Steve").replaceAll("(?s).*\\[Alex\\] .*?\n", ""));
	}

	@Test
	void returningJoinIsSentToThePlayer() {
		String printed = run("join Steve", "quit Steve", "join Steve");
		// hasPlayedBefore is set only after the first join's event has run, so the second join
		// counts as a return.
		assertTrue(printed.endsWith("[Steve] §6§ki.i.i.i §aWelcome back Steve §6§ki.i.i.i\n"), printed);
	}

	@Test
	void quitIsSentToTheLeavingPlayer() {
		String printed = run("join Steve", "join Alex", "quit Steve");
		assertTrue(printed.endsWith("[Steve] §6§ki.i.i.i §abye bye §6 Steve §6§ki.i.i.i\n"), printed);
	}

	@Test
	void announceBroadcastsBehindItsPrefix() {
		String printed = run("join Steve", "announce server restarts soon");
		assertTrue(printed.endsWith("\n§c[Announce] §fserver restarts soon\n[Steve] §c[Announce] §fserver restarts soon\n"), printed);
	}

	@Test
	void noPermissionRepliesAreColoured() {
		run("join Alex");
		String noPerms = "[Alex] §cYou dont have enogh Permissions to use this Command.\n";
		// assertEquals proves that each denied command prints only this one line to Alex.
		for (String command : new String[] { "say hi", "announce hi", "whitelist on", "whitelist add Bob", "gamemode c", "gamemode 0 all", "gamemode a", "news" }) {
			assertEquals(noPerms, run("as Alex " + command), command);
		}
	}
}
