// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

public record Player(String getName, boolean op, List<String> permissions, List<String> chat, List<String> commands) {

	public Player(String name, boolean op, String... permissions) {
		this(name, op, List.of(permissions), new ArrayList<>(), new ArrayList<>());
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node) || op;
	}

	/**
	 * Records the command rather than dispatching it, unlike Bukkit.
	 */
	public boolean performCommand(String command) {
		return commands.add(command);
	}

	public void sendMessage(String message) {
		chat.add(message);
	}
}
