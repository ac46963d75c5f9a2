// Stand-in for a Bukkit server, which no registry serves: enables the plugin, then a player writes a sign and right-clicks it.
package example;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ServerExample {

	public static void main(String[] args) throws Exception {
		Bukkit.setServer(new Server(new File("plugins")));
		String main = new Yaml().<Map<String, String>>load(ServerExample.class.getResourceAsStream("/plugin.yml")).get("main");
		((JavaPlugin)Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
		Player p = new Player(args[0], Arrays.asList(args).contains("op"), Arrays.copyOfRange(args, 1, args.length));
		Scanner in = new Scanner(System.in);
		SignChangeEvent change = new SignChangeEvent(p, new String[4]);
		for(int i = 0; i < 4; i++) {
			change.setLine(i, in.hasNextLine() ? in.nextLine() : "");
		}
		Bukkit.getServer().getPluginManager().callEvent(change);
		Bukkit.getServer().getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(new Sign(change.getLines()))));
		System.out.println(String.join("\n", change.getLines()) + "\n" + String.join("\n", p.chat()) + "\nran: " + p.commands());
	}
}
