package me.ttc.es.listener;

import me.ttc.es.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignManager implements Listener{
	
	/**
	 * Plugin instance supplying the prefix, the config messages and the insertplayername flag; its
	 * fields must be loaded before any event arrives.
	 */
	Main pl;
	
	public SignManager(Main pl) {
		this.pl = pl;
	}
	
	@EventHandler
	public void onSignInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign)e.getClickedBlock().getState();
			// This is an exact match on the prefix that onSignChange writes, so changing the
			// prefix in Main leaves signs created earlier inert.
			if(s.getLine(0).equals(pl.prefix)) {
				// Line 3 holds the node to check; empty or starting with a space, the sign needs none.
				if(s.getLine(2).equals("") || s.getLine(2).startsWith(" ") || p.hasPermission(s.getLine(2))) {
					if(!s.getLine(1).equals("§4== ERROR ==")) {
						p.performCommand(s.getLine(1));
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.excmdmsg)+s.getLine(1));
					} else {
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.nus));
					}
				} else {
					// The missing node is appended so the player sees which permission failed.
					p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.noperm)+s.getLine(2));
				}
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		Player p = e.getPlayer();
		// The keyword is matched ignoring case; without exsigns.create the sign is left exactly as
		// typed.
		if(e.getLine(0).equalsIgnoreCase("ExecutingSigns") && p.hasPermission("exsigns.create")) {
			if(!e.getLine(1).equals("") && !(e.getLine(1).startsWith(" "))) {
				if(pl.insertplayername) {
					// Same test onSignInteract uses for "no permission needed", so the summary
					// matches how the sign will behave.
					if(!(e.getLine(2).equals("") || e.getLine(2).startsWith(" "))) {
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.mainline));
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.cmdline)+e.getLine(1));
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.permline)+e.getLine(2));
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.byline.replaceAll("%player%", p.getName()))+e.getLine(3));
					} else {
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.mainline));
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.cmdline)+e.getLine(1));
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.permline)+"§cNo Permission needed");
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.byline.replaceAll("%player%", p.getName()))+e.getLine(3));
					}
				} else {
					if(!(e.getLine(2).equals("") || e.getLine(2).startsWith(" "))) {
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.mainline)+" ");
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.cmdline)+e.getLine(1));
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.permline)+e.getLine(2));
					} else {
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.mainline));
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.cmdline)+e.getLine(1));
						p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.permline)+"§cNo Permission needed");
					}
				}
				if(pl.insertplayername) {
					e.setLine(0, pl.prefix);
					e.setLine(3, "§2By:§a "+p.getName());
				} else {
					e.setLine(0, pl.prefix);
				}
			} else {
				e.setLine(0, pl.prefix);
				e.setLine(1, "§4== ERROR ==");
				e.setLine(2, "§cInsert a command");
				e.setLine(3, "§cinto line 2!");
				p.sendMessage(pl.prefix+ChatColor.translateAlternateColorCodes('&', pl.insertcommand));
			}
		}
	}

}
