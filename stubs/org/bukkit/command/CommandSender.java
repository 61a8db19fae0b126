// Stand-in for Bukkit's API.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender
{
	boolean hasPermission(String permission);

	void sendMessage(String message);

	Server getServer();
}
