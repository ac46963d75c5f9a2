/*
 * Drives the plugin through the stubbed Bukkit classes: each test enables Main against a temporary
 * plugins folder, fires sign-change and right-click events through the plugin manager, then checks
 * sign lines, recorded chat and commands recorded as performed. click returns the latest chat
 * message, so it needs an event that sent one.
 */
package me.ttc.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import me.ttc.es.main.Main;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExecutingSignsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Main pl;

	/**
	 * Main must be built after setServer, since JavaPlugin reads the server in its constructor;
	 * each call also starts a fresh plugin manager.
	 */
	private void enable() {
		Bukkit.setServer(new Server(folder.getRoot()));
		pl = new Main();
		pl.onEnable();
	}

	private Sign place(Player p, String... lines) throws Exception {
		// The event wraps this same array, so lines the handlers change with setLine show in the
		// returned Sign.
		SignChangeEvent e = new SignChangeEvent(p, lines);
		Bukkit.getServer().getPluginManager().callEvent(e);
		return new Sign(e.getLines());
	}

	private String click(Player p, Sign s) throws Exception {
		Bukkit.getServer().getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(s)));
		return p.chat().get(p.chat().size() - 1);
	}

	@Test
	public void enableWritesConfig() throws Exception {
		Path config = folder.getRoot().toPath().resolve("ExecutingSigns/config.yml");
		enable();
		String text = Files.readString(config);
		for(String key : "insert-player-name: true,no-permission,not-useable-sign,insert-command,creation-main-line,creation-command-line,creation-permission-line,creation-by-name-line,executed-command-message".split(",")) {
			assertTrue(key, text.contains(key));
		}
		// Overrides one boolean and one text, then re-enables so Main reads them.
		Files.writeString(config, "es:\n  booleans:\n    insert-player-name: false\n  texts:\n    creation-command-line: '&eRuns: '\n");
		enable();
		assertTrue(Files.readString(config).contains("'&eRuns: '"));
		Player p = new Player("Steve", false, "exsigns.create");
		// With insert-player-name false, the fourth line keeps the typed text instead of a creator
		// line.
		assertEquals("typed", place(p, "ExecutingSigns", "spawn", "", "typed").getLine(3));
		// Index 1 is the second message sent on creation, with &e translated to §e.
		assertEquals(pl.prefix + "§eRuns: spawn", p.chat().get(1));
	}

	@Test
	public void createMakesCommandSign() throws Exception {
		enable();
		Player p = new Player("Steve", false, "exsigns.create");
		// Mixed-case header is still accepted.
		Sign s = place(p, "executingSIGNS", "warp home", "warp.use", "");
		assertEquals(pl.prefix, s.getLine(0));
		assertEquals("§2By:§a Steve", s.getLine(3));
		assertEquals(List.of(pl.prefix + "§aYou successfully created an ExecutingSign with following settings:",
				pl.prefix + "§6* Executed Command: §cwarp home",
				pl.prefix + "§6* Needed Permission: §cwarp.use",
				pl.prefix + "§6* Created by: §c Steve"), p.chat());
		assertEquals("§4== ERROR ==", place(p, "ExecutingSigns", "", "", "").getLine(1));
		Player other = new Player("Alex", false);
		// Alex is neither op nor holds exsigns.create, so the sign stays as typed and no message
		// is sent.
		assertEquals("ExecutingSigns", place(other, "ExecutingSigns", "spawn", "", "").getLine(0));
		assertTrue(other.chat().isEmpty());
	}

	@Test
	public void useRunsCommand() throws Exception {
		enable();
		Player op = new Player("Admin", true);
		Player p = new Player("Steve", false);
		assertTrue(click(p, place(op, "ExecutingSigns", "spawn", "", "")).endsWith("executed the command §c/spawn"));
		Sign warp = place(op, "ExecutingSigns", "warp home", "warp.use", "");
		// Steve lacks warp.use, so only the spawn command is recorded.
		assertTrue(click(p, warp).endsWith("permission: §6warp.use"));
		assertEquals(List.of("spawn"), p.commands());
		assertTrue(click(op, place(op, "ExecutingSigns", "", "", "")).endsWith("hasn't a command on it!"));
		click(op, new Sign("[ExecutingSigns] ", "spawn", "", ""));
		assertTrue(op.commands().isEmpty());
	}
}
