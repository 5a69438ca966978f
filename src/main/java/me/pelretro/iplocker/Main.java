/*
 * Locks each player name to one IP address kept in the plugin config, with the name as key and the
 * address string as value. On join, a player whose stored address differs from the current one is
 * kicked, and every online player is told, with the address shown only to holders of
 * getip.iplocker. The /ip command writes or deletes entries, taking the address from the target's
 * live connection, and /getip reports an online player's address. A second join handler sends
 * every joining player a banner.
 */
package me.pelretro.iplocker;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	public final Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;
	
	@Override
	public void onDisable() {
		getLogger().info("IPLocker developed by ExampleAuthor unloaded");
	}
	
	@Override
	public void onEnable() {
		// Registers this object so both join handlers receive events.
		getServer().getPluginManager().registerEvents(this, this);
		
		FileConfiguration config = getConfig();
		  // Copying defaults and then saving writes any bundled default values into the config
		  // file on disk.
		  config.options().copyDefaults(true);
		  saveConfig();

		getLogger().info("IPlocker developed by ExampleAuthor loaded");
		
	}
	
	@EventHandler (priority = EventPriority.HIGHEST)
	public void OnPlayerJoin(PlayerJoinEvent e) {
		String player = e.getPlayer().getName();
		String IP = Bukkit.getPlayer(player).getAddress().getAddress().toString();
		IP = IP.replace("/", "");

		// Players with no entry are never checked, and only an exact string mismatch triggers the
		// kick.
		if(this.getConfig().contains(player)) {
			if(!this.getConfig().getString(player).equals(IP)) {
				Bukkit.getPlayer(player).kickPlayer("Do not steal accounts ;)");
				String notice = ChatColor.GREEN + "[" + ChatColor.YELLOW + "IPLocker" + ChatColor.GREEN + "] " 
						+ ChatColor.GRAY + "A person is trying to enter in the " + player + " account";
				String detailedNotice = notice + " with this IP address " 
						+ ChatColor.WHITE + IP + ChatColor.GRAY + "!";
				// Holders of getip.iplocker see the address, and everyone else gets the notice
				// without it.
				for (Player online : Bukkit.getOnlinePlayers()) {
					if (online.hasPermission("getip.iplocker")) {
						online.sendMessage(detailedNotice);
					} else {
						online.sendMessage(notice + "!");
					}
				}
				// Colour codes are stripped so the console log carries plain text.
				getLogger().info(ChatColor.stripColor(detailedNotice));
			}

		}

	}
	
	
	public boolean onCommand(CommandSender p, Command cm, String label, String[] args) {

		// Both command branches are tested in turn, and the method returns true in every case, so
		// Bukkit never prints its own usage text.
		if (cm.getName().equalsIgnoreCase("ip") && p.hasPermission("ip.iplocker")) {
			   if (args.length == 2) {
				   String action = args[0];
				   String player = args[1];
				   // Bukkit.getPlayer matches online players only, so "add" needs the
				   // target to be online; an offline name gives null here.
				   String IP = null;
				   if (Bukkit.getPlayer(player) != null) {
					   // Replacing the typed name with the online player's exact name keeps config
					   // keys in one spelling.
					   player = Bukkit.getPlayer(player).getName();
					   IP = Bukkit.getPlayer(player).getAddress().getAddress().toString();
					   IP = IP.replace("/", "");
				   }
				   

					// An add for a name that already has an entry replaces the old address, and
					// saveConfig writes it to disk at once.
					if (action.equalsIgnoreCase("add")) {
						if (IP == null) {
							p.sendMessage(ChatColor.GREEN + "[" + ChatColor.YELLOW + "IPLocker" + ChatColor.GREEN + "] " + ChatColor.GRAY + "User not found");
							return true;
						}

						this.getConfig().set(player, IP);
						this.saveConfig();
						p.sendMessage(ChatColor.GREEN + "[" + ChatColor.YELLOW + "IPLocker" + ChatColor.GREEN + "] " + ChatColor.GRAY + "User added to the config");
	 	
					}
					if (action.equalsIgnoreCase("remove")) {

						// For an offline target the typed name is used as the key unchanged, so it
						// must match the stored spelling exactly.
						if (this.getConfig().contains(player)) {
							this.getConfig().set(player, null);
							this.saveConfig();
							p.sendMessage(ChatColor.GREEN + "[" + ChatColor.YELLOW + "IPLocker" + ChatColor.GREEN + "] " + ChatColor.GRAY + "User removed from the config");

						}
						else {
							p.sendMessage(ChatColor.GREEN + "[" + ChatColor.YELLOW + "IPLocker" + ChatColor.GREEN + "] " + ChatColor.GRAY + "User not found");
							
						}


					}
			   }
			   else {
				   p.sendMessage(ChatColor.GREEN + "[" + ChatColor.YELLOW + "IPLocker" + ChatColor.GREEN + "] " + ChatColor.GRAY + "use: /ip [add / remove] [User]");
				   

				   }
		       }
			
		if (cm.getName().equalsIgnoreCase("getip") && p.hasPermission("getip.iplocker")) {
			   if (args.length == 1) {
				   Player player = Bukkit.getPlayer(args[0]);
				   if (player == null) {
					   p.sendMessage(ChatColor.GREEN + "[" + ChatColor.YELLOW + "IPLocker" + ChatColor.GREEN + "] " + ChatColor.GRAY + "User not found");
					   return true;
				   }
				   // The same slash removal as in the join check gives the bare address text.
				   p.sendMessage(ChatColor.GREEN + "[" + ChatColor.YELLOW + "IPLocker" + ChatColor.GREEN + "] " + ChatColor.GRAY+player.getName() + " IP Address: " + player.getAddress().getAddress().toString().replace("/", ""));
		       }
			   
			   if (args.length == 0) {
				   p.sendMessage(ChatColor.GREEN + "[" + ChatColor.YELLOW + "IPLocker" + ChatColor.GREEN + "] " + ChatColor.GRAY + "use: /getip [User]");

			   }
		       
		}
		return true;
	}
	


	
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onPlayerJoinEvent(PlayerJoinEvent e) {
		// Sent to every joining player, whether or not their name has a locked address.
		e.getPlayer().sendMessage(ChatColor.RED + "------------------------------------------------");
		e.getPlayer().sendMessage(ChatColor.GRAY + "This server is protected from account theft by " + ChatColor.GREEN + "[" + ChatColor.YELLOW + "IPLocker" + ChatColor.GREEN + "]");
		e.getPlayer().sendMessage(ChatColor.BLUE + "Developed by " + ChatColor.DARK_GREEN + "ExampleAuthor");
		e.getPlayer().sendMessage(ChatColor.RED + "------------------------------------------------");
		
        
	}
	
	
}
