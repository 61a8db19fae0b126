/*
 * A Bukkit plugin that keeps a warning count per player in a YAML config and handles the /warn and
 * /unwarn commands. On enable it gets the config from MyConfigManager, which the command handler
 * then reads and writes. Each command reads the stored count, changes it, saves it and reads it
 * back before messaging both players. Both commands need the squishmain.warn permission and
 * exactly one argument naming an online player.
 */
package rees.Joseph;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{ 
	
  
    
    Logger thePluginLog = Bukkit.getLogger();
     
	/**
	 * Set in onEnable, so commands run only after the config has been created.
	 */
	MyConfigManager manager;
	MyConfig playerWarnings;
    
     public void onEnable() 
     { 
    	 
    	 // Creation and loading of the files and folders
    	
    	 this.manager = new MyConfigManager(this);
	     // The string array is passed as the header lines for the config file.
	     this.playerWarnings = manager.getNewConfig("Player warnings.yml", new String[] 
	     { 
	    		 "Player warnings config", "do not mess with unless you know what your doing." 
	      	 });
	     
	           
         thePluginLog.info("[SquishMain] Plugin succesfully started_");
	     
     }
    
     public void onDisable() 
     { 
         thePluginLog.info("[SquishMain] Plugin stopped_");
     }
    
             //WARNING SYSTEM
     public boolean onCommand(CommandSender theSender, Command cmd, String commandLabel, String[] args) 
     {
          // Matches the label the sender typed, ignoring case, so an alias with a different label
          // would not reach either branch.
          if (commandLabel.equalsIgnoreCase("warn"))
          {
        	  if (theSender.hasPermission("squishmain.warn"))
        	  {
        		  if (args.length==0)
        		  {
        			  
        			  theSender.sendMessage("§cError. Try instead /warn [Player].");
        			  
        		  }
        		  else if (args.length==1 && theSender.getServer().getPlayer(args[0]) != null)
        		  {
        			  
        			  int Warns = 0;
        			  
        			  Player targetPlayer = theSender.getServer().getPlayer(args[0]);
        			  
                      thePluginLog.info("Warned a player_");
               		                   		                   		  
                      // The key is the Player object's string form followed by .Warns, and the 0
                      // default means a player with no entry starts counting from zero.
                      Warns = (Integer) playerWarnings.get(targetPlayer + "."  + "Warns", Warns);
           		
               		Warns = Warns + 1;
               		
               		playerWarnings.set(targetPlayer + "."+ "Warns", Warns);
               		
               		playerWarnings.saveConfig();

    		   		// Reading back after saving gives the value just set, which the messages below
    		   		// show.
    		   		Warns = ((Integer)playerWarnings.get(targetPlayer + "." + "Warns", Warns));
    		   			                               		                   		

    		   		
    		   		targetPlayer.sendMessage(ChatColor.RED + "You have been warned, warning " + Warns + " out of " + "6.");
    		   		
    		   		theSender.sendMessage(ChatColor.GOLD + "Player has been warned, they now have " + Warns + " warnings.");
    		   		
		   		    // Only exact counts are checked: a 3rd, 4th or 5th warning kicks, the 6th
		   		    // kicks and bans, and a 7th or later only sends the messages.
		   		    if(Warns == 3)
		   		    {
    		   		targetPlayer.kickPlayer("Please come back once you've calmed down. (You recieved 3 warnings)");
    		   		
		   		    }
    		        if(Warns == 4)
    		   		{
    		   		targetPlayer.kickPlayer("Please come back once you've calmed down. (You recieved 4 warnings)");
    		   		
    		   		}
    		        if(Warns == 5)
    		   		{
    		   		targetPlayer.kickPlayer("Please come back once you've calmed down. (You recieved 5 warnings)");
    		   		
    		   		}
    		        if(Warns == 6)
    		   		{
    		   		targetPlayer.kickPlayer("You have been permanately banned. (You recieved way to many warnings)");
    		   		targetPlayer.setBanned(true);
    		   		}
    		   		
        		  }
        		  else 
        		  {
        			  // Reached when there is more than one argument or the named player is not
        			  // online.
        			  theSender.sendMessage("§cError. Try instead /warn [Player].");
        		  }
     		 }
        	  else
        	  {
        			  theSender.sendMessage(ChatColor.RED + "No permission. If you believe this is an error, just add squishmain.warn to your permissions.");
        	     	  
        	  }
          }
     		 
 		   // Unlike /warn, this branch sends no reply when the permission is missing or the
 		   // arguments are wrong.
 		   if (commandLabel.equalsIgnoreCase("unwarn"))
		   {
	        	  
			   if (theSender.hasPermission("squishmain.warn"))
	        	  {
	        		  if (args.length==0)
	        		  {
	        			  
	        			  theSender.sendMessage("§cError. Try instead /unwarn [Player].");
	        			  
	        		  }
	        		  else if (args.length==1 && theSender.getServer().getPlayer(args[0]) != null)
	        		  {
	        			  
	        			  int Warns = 0;
	        			  
	        			  Player targetPlayer = theSender.getServer().getPlayer(args[0]);
	        			  
	                        thePluginLog.info("UnWarned a player_");

	                        Warns = (Integer) playerWarnings.get(targetPlayer + "."  + "Warns", Warns);
	             		
	                 		// Keeps the count from going below zero: a count of 0 becomes -1 and
	                 		// is raised back to 0.
	                 		Warns = Math.max(Warns - 1, 0);
	                 		
	                 		playerWarnings.set(targetPlayer + "."+ "Warns", Warns);
	                 		
	                 		playerWarnings.saveConfig();

	      		   		Warns = ((Integer)playerWarnings.get(targetPlayer + "." + "Warns", Warns));
	      		   		   		
	      		   		targetPlayer.sendMessage(ChatColor.GREEN + "You have been unwarned, you now have " + Warns + " warnings.");
	      		   		
	      		   		theSender.sendMessage(ChatColor.GOLD + "Player has been unwarned, they now have " + Warns + " warnings.");
	    		   		   		
	        		  }
	        	  }
		   }
          // Returning true in every case stops Bukkit from showing the command's usage text, so
          // errors are reported only by the messages above.
          return true;
     }

     
     

     
     
     
    
      
}
