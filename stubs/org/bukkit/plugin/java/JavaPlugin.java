// Stand-in for Bukkit's API and a server's start: it loads the plug-in that plugin.yml names and
// hands it the commands typed on standard input.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	File dataFolder;

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public static void main(String[] args) throws Exception
	{
		start(new File("."), args, new Scanner(System.in));
	}

	/**
	 * Not part of Bukkit: a simulated server that reads lines like "Alice /warn Bob" and
	 * dispatches commands listed in plugin.yml.
	 */
	public static void start(File root, String[] playerNames, Scanner input) throws Exception
	{
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		Server server = new Server(playerNames);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(root, "plugins/" + description.get("name"));
		plugin.onEnable();
		while (input.hasNextLine())
		{
			String line = input.nextLine().trim();
			if (line.isEmpty())
			{
				continue;
			}
			String[] words = line.split(" +");
			try
			{
				Player player = server.getPlayer(words[0]);
				String label = words[1].substring(1);
				if (commands.containsKey(label))
				{
					// The return value is ignored; Bukkit would send the command's usage on false.
					plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
				}
				else
				{
					player.sendMessage("Unknown command /" + label);
				}
			}
			catch (Exception e)
			{
				// The server reports what the plug-in threw and goes on.
				e.printStackTrace();
			}
		}
		plugin.onDisable();
	}
}
