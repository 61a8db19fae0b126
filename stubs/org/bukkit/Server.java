// Stand-in for Bukkit's API: the online players.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Server
{
	Map<String, Player> players = new HashMap<>();

	// A name marked "+" is an operator's.
	public Server(String[] names)
	{
		for (String name : names)
		{
			String plainName = name.replace("+", "");
			players.put(plainName, new Player(this, plainName, !plainName.equals(name)));
		}
	}

	public Player getPlayer(String name)
	{
		return players.get(name);
	}
}
