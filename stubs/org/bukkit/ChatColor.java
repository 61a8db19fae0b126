// Stand-in for Bukkit's API.
package org.bukkit;

public enum ChatColor
{
	/**
	 * Only three colours here; Bukkit has more, with the same codes.
	 */
	RED("§c"), GOLD("§6"), GREEN("§a");

	String code;

	ChatColor(String code)
	{
		this.code = code;
	}

	public String toString()
	{
		return code;
	}
}
