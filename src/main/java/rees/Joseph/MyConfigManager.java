package rees.Joseph;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class MyConfigManager
{
	JavaPlugin thePlugin;

	public MyConfigManager(JavaPlugin thePlugin)
	{
		this.thePlugin = thePlugin;
	}

	// Makes the data folder and the file when they are missing.
	public MyConfig getNewConfig(String fileName, String[] header)
	{
		File theFile = new File(thePlugin.getDataFolder(), fileName);
		MyConfig theConfig = new MyConfig(theFile, header);
		if (!theFile.exists())
		{
			thePlugin.getDataFolder().mkdirs();
			theConfig.saveConfig();
		}
		return theConfig;
	}
}
