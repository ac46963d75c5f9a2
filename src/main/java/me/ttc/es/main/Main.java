/*
 * Plugin entry point: on enable it fills config.yml with defaults, copies the resulting settings
 * and messages into public fields, then registers SignManager, which reads those fields directly
 * on every sign event. Messages keep '&' colour codes, which SignManager translates when sending.
 */
package me.ttc.es.main;

import me.ttc.es.listener.SignManager;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	/**
	 * loadConfig() sets these from the config once its defaults are in.
	 */
	public boolean insertplayername;
	public String insertcommand;
	public String mainline;
	public String cmdline;
	public String permline;
	/**
	 * Holds a %player% placeholder that SignManager replaces with the creator's name before
	 * sending.
	 */
	public String byline;
	public String excmdmsg;
	public String noperm;
	public String nus;
	
	public String prefix = "§7[§bExecutingSigns§7] ";
	
	public void onEnable() {
		// loadConfig runs before registerEvents so no handler sees the message fields still null.
		loadConfig();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new SignManager(this), this);
	}
	
	public void loadConfig() {
		// addDefault only registers fallbacks; keys already present in config.yml keep their
		// values.
		this.getConfig().addDefault("es.booleans.insert-player-name", true);
		this.getConfig().addDefault("es.error.no-permission","&cAn error occoured while using this sign! You don't have this permission: &6");
		this.getConfig().addDefault("es.error.not-useable-sign","&cAn error occoured while using this sign! It looks like it hasn't a command on it!");
		this.getConfig().addDefault("es.error.insert-command", "&cAn error occoured while creating an ExecutingSign! Look at it to see the error!");
		this.getConfig().addDefault("es.texts.creation-main-line","&aYou successfully created an ExecutingSign with following settings:");
		this.getConfig().addDefault("es.texts.creation-command-line", "&6* Executed Command: &c");
		this.getConfig().addDefault("es.texts.creation-permission-line", "&6* Needed Permission: &c");
		this.getConfig().addDefault("es.texts.creation-by-name-line", "&6* Created by: &c %player%");
		this.getConfig().addDefault("es.texts.executed-command-message", "&aYou successfully executed the command &c/");
		// copyDefaults with saveConfig writes any missing default keys to disk so they can be
		// edited there.
		this.getConfig().options().copyDefaults(true);	
		this.saveConfig();
		// Read after saving, so each field gets the file's value or, if the key was absent, its
		// default.
		insertplayername = this.getConfig().getBoolean("es.booleans.insert-player-name");
		insertcommand = this.getConfig().getString("es.error.insert-command");
		mainline = this.getConfig().getString("es.texts.creation-main-line");
		cmdline = this.getConfig().getString("es.texts.creation-command-line");
		permline = this.getConfig().getString("es.texts.creation-permission-line");
		byline = this.getConfig().getString("es.texts.creation-by-name-line");
		excmdmsg = this.getConfig().getString("es.texts.executed-command-message");
		noperm = this.getConfig().getString("es.error.no-permission");
		nus = this.getConfig().getString("es.error.not-useable-sign");
	}

}
