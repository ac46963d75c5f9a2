// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public record SignChangeEvent(Player getPlayer, String... getLines) {

	public String getLine(int index) {
		return getLines[index];
	}

	public void setLine(int index, String line) {
		getLines[index] = line;
	}
}
