// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

import java.io.File;
import org.bukkit.plugin.PluginManager;

public record Server(File pluginsFolder, PluginManager getPluginManager) {

	public Server(File pluginsFolder) {
		this(pluginsFolder, new PluginManager());
	}
}
