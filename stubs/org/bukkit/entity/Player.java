// Stand-in for Bukkit's API: a player prints what it is shown.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	Server server;
	String name;
	boolean operator;

	public Player(Server server, String name, boolean operator)
	{
		this.server = server;
		this.name = name;
		this.operator = operator;
	}

	// An operator holds every permission, the others none.
	public boolean hasPermission(String permission)
	{
		return operator;
	}

	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}

	public Server getServer()
	{
		return server;
	}

	public void kickPlayer(String reason)
	{
		System.out.println(name + " was kicked: " + reason);
	}

	public void setBanned(boolean banned)
	{
		System.out.println(name + " banned: " + banned);
	}

	public String toString()
	{
		return name;
	}
}
