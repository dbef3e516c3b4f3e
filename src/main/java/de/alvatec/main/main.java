/*
 * Lets players on a Bukkit server restrain each other with three configurable items: handcuffs
 * (Alvatec), cable ties (Kabelbinder) and scissors (Schere). On enable, the class registers itself
 * as listener and command executor. CheckFile_TEXT_REPAIR then completes
 * plugins/Alvatec/settings.yml, saves it and calls LoadFileMessages_STATS_NEW, which builds the
 * items, permission nodes, release times and the shared messages map. A player counts as
 * restrained while they are a key in the static locations map, which stores the spot they are held
 * at. The move listener pulls them back there, the damage listeners block combat that involves
 * them, and melee hits with the items add or remove entries, partly through delayed BukkitRunnable
 * tasks.
 */
package de.alvatec.main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Serves as the plugin entry point, the only listener and the only command executor; all state
 * lives in its fields and in the two static maps.
 */
public class main extends JavaPlugin implements Listener{
	
	
	/**
	 * Template items for handcuffs, cable ties and scissors, rebuilt on each reload; each one is
	 * null while its section is disabled, and InteractEvent recognises a held item only by
	 * comparing its display name with these.
	 */
	ItemStack Alvatec;
	ItemStack Kabelbinder;
	ItemStack Schere;
	/**
	 * Enabled flags that mirror each section's Status key; CheckAktiviert reads them before an
	 * item is handed out, and the toggle commands set them before reloading.
	 */
	boolean alvatec;
	boolean kabelbinder;
	boolean schere;
	/**
	 * Permission nodes for scissors, handcuffs and cable ties; the loader replaces a node with the
	 * literal "default" when its section's PermissionsDenied.Status is not "true", and the
	 * listeners and commands treat that marker as permission for everyone.
	 */
	String sperm;
	String hperm;
	String kperm;
	/**
	 * Release delays in seconds; they are multiplied by 20 for runTaskLater, which counts server
	 * ticks, so the default handcuff time of 60 becomes a delay of 1200 ticks.
	 */
	Integer alvatec_time;
	Integer schere_time;
	Integer kabel_time;
	/**
	 * Set in onEnable; getPlugin returns null until then.
	 */
	private static main plugin ;
	public static main getPlugin() 
	{
		return plugin;
	}
	/**
	 * Chat texts keyed by internal names such as HA_Fest or SCH_LOESE_NUN, with & already turned
	 * into §; a disabled section adds no keys, so lookups for its texts return null.
	 */
	public static HashMap<String, String> messages = new HashMap<String, String>();
    /**
     * Restraint registry: a player is restrained exactly while they are a key here, and the value
     * is the spot they are held at. Entries are added by item hits and removed by timers, handcuff
     * hits, scissors, quitting or a world change.
     */
    public static HashMap<Player, Location> locations = new HashMap<Player, Location>();
    public void onEnable()
    {
    	// Stored first so that getPlugin already works for anything that runs later during
    	// enabling.
    	plugin = this;
    	// Without this registration, none of the movement, quit or damage handlers below would be
    	// called.
    	Bukkit.getServer().getPluginManager().registerEvents(this, this);
    	// getCommand returns null for a name not declared in the plugin description, so all three
    	// names must be declared there, or enabling stops here with an exception.
    	getCommand("Alvatec").setExecutor(this);
    	getCommand("Handcuff").setExecutor(this);
    	getCommand("HC").setExecutor(this);
    	// Creates or completes settings.yml and loads items, permissions and messages; this has to
    	// happen before any player can use an item.
    	CheckFile_TEXT_REPAIR();
    	String Rot  = "\u001B[31m"; // ROT
    	String Weiß = "\u001B[0m"; // WEIß
    	System.out.println(Rot + "[Alvatec] Plugin wurde von " + Weiß + "ExampleDev " + Rot + "programmiert!" + Weiß);
    	System.out.println(Rot + "[Alvatec] " + Weiß + "Version: V.0.2");
    }
    @EventHandler
    public void Player_Leave(PlayerQuitEvent e)
    {
    	// Drops the entry of a restrained player who leaves, so any release task still pending for
    	// them finds no entry and sends nothing.
    	Player p = e.getPlayer();
    	if(locations.containsKey(p))
    	{
    		locations.remove(p);
    		System.out.println("[Alvatec] Player: " +p.getName()+ " logged out while he is handcuffed!");
    	}
    }
    @EventHandler
    public void MoveEvent(PlayerMoveEvent e)
    {
    	Player p = e.getPlayer();
    	if(locations.containsKey(p))
    	{
    		Location loc = locations.get(p);
    		
    		// Location.distance only works within a single world, so a restrained player who ends
    		// up in another world is released instead of measured.
    		if(loc.getWorld() == p.getWorld()) {
    		// The distance is truncated to whole blocks: drifting 0.9 blocks gives 0 and is
    		// tolerated, while 1.3 blocks gives 1 and teleports the player back to the stored
    		// spot.
    		int blocks = (int)loc.distance(p.getLocation());
    		if(blocks >= 1) {
    		p.teleport(loc);
    		}
    		}else {
    			locations.remove(p);
    		}
    	}
    }
    @EventHandler
    public void Hit_Event(EntityDamageByEntityEvent e)
    {
    	// Cancels projectile damage between players when the shooter or the target is restrained;
    	// the arrow block and the snowball block below have the same shape and run independently.
    	if((e.getEntity() instanceof Player))
    	{
	    	if(e.getDamager() instanceof Arrow)
	    	{
	    		Arrow aw = (Arrow) e.getDamager();
	    		if(aw.getShooter() instanceof Player)
	    		{ 
	    		final Player p = (Player) aw.getShooter();	
	    		Player b = (Player) e.getEntity();
	        	// Either side being restrained is enough, so a restrained player can neither shoot
	        	// nor be shot.
	        	if(locations.containsKey(p) || locations.containsKey(b))
	        	{
	        		e.setCancelled(true);
	        		
	        	}
	    		}
	    	}
    	}
    	if((e.getEntity() instanceof Player))
    	{
	    	if(e.getDamager() instanceof Snowball)
	    	{
	    		Snowball sb = (Snowball) e.getDamager();
	    		if(sb.getShooter() instanceof Player)
	    		{ 
	    		final Player p = (Player) sb.getShooter();	
	    		Player b = (Player) e.getEntity();
	        	if(locations.containsKey(p) || locations.containsKey(b))
	        	{
	        		e.setCancelled(true);
	        		
	        	}
	    		}
	    	}
    	}
    }
    /**
     * Handles direct melee hits between players, and these hits are also how the items are used.
     * After the restraint check, the attacker's held item is matched against handcuffs, cable ties
     * and scissors in that order, and every handcuff and cable tie outcome returns early.
     */
    @EventHandler
    public void InteractEvent(EntityDamageByEntityEvent e)
    {
    		
    	if((e.getEntity() instanceof Player) && (e.getDamager() instanceof Player)) {
		Player p = (Player) e.getDamager();
		Player b = (Player) e.getEntity();
    	// Cancelling here still lets the item checks below run, so a restrained target can still
    	// be freed by a hit with handcuffs or scissors.
    	if(locations.containsKey(p) || locations.containsKey(b))
    	{
    		e.setCancelled(true);
    		
    	}
    	try {
    	// Items are matched only by case-insensitive display name. If the held item has no meta or
    	// display name, or Alvatec is null because its section is disabled, the chain throws; the
    	// empty catch swallows the exception and the next check runs.
    	if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(Alvatec.getItemMeta().getDisplayName()))
    	{
    		// Allowed with the node itself, with the admin node, or when the node is the "default"
    		// marker set by the loader.
    		if(p.hasPermission(hperm)|| p.hasPermission("handcuff.admin") || hperm == "default")
    		{
    			// Handcuffs toggle: an unrestrained target is restrained here, and a restrained
    			// one is freed in the else branch.
    			if(!(locations.containsKey(b)))
    	    	{
    	    	 locations.put(b, b.getLocation());
    	    	 p.sendMessage(messages.get("HA_Fest").replace("%b%", b.getName()).replace("%p%", p.getName()));
    	    	 b.sendMessage(messages.get("HA_Festgenommen_WURDE").replace("%b%", b.getName()).replace("%p%", p.getName()));
    	    	 // Cancelling the hit and setting its damage to zero means the restraining hit
    	    	 // does no harm.
    	    	 e.setCancelled(true);
    	    	 e.setDamage(0.0D);
    	    	 new BukkitRunnable()
    	    	 {
					// Captured when the task object is created, right after the put, so this is
					// the exact Location object stored for this restraint.
					Location loc = locations.get(b);

					@Override
					public void run() {
						// Identity comparison: the timer only ends the restraint it was created
						// for. With a 60 s time: restrained at 0 s (spot A), freed by another
						// handcuff hit at 10 s, restrained again at 20 s (spot B). At 60 s the
						// first timer finds B, not A, and does nothing; B's own timer frees the
						// player at 80 s.
						if(locations.get(b) == loc)
						{
							locations.remove(b);
					    	 b.sendMessage(messages.get("HA_GELOEST"));
						}
						
					}
    	    		 
    	    	 
    	    	 }.runTaskLater(main.this, 20 * alvatec_time );
    	    	 // Returning here skips the cable tie and scissors checks for this hit.
    	    	 return;
    	    	}else {
    	    		
    	    		// Hitting an already restrained player with handcuffs frees them at once;
    	    		// their pending timer then finds no entry and does nothing.
    	    		locations.remove(b);
    	    		b.sendMessage(messages.get("HA_GELOEST"));
    	    		p.sendMessage(messages.get("Alvatec_Geloest_Player").replace("%b%", b.getName()));
    	    		e.setCancelled(true);
    	    		e.setDamage(0.0D);
    	    		return;
    	    	}
    		}else {
    			// Without permission the hit is still cancelled, so the item does no damage
    			// either.
    			p.sendMessage(messages.get("HA_NoPermissions"));
    			e.setDamage(0.0D);
    			e.setCancelled(true);
    			return;
    		}
    	}
    	}catch(Exception ee)
    	{
    		
    	}
    	try {
    	// Matched by display name like the handcuffs; while cable ties are disabled, the null
    	// Kabelbinder field ends up in the catch below.
    	if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(Kabelbinder.getItemMeta().getDisplayName()))
    	{
    		if(p.hasPermission(kperm) || p.hasPermission("handcuff.admin") || kperm == "default")
    		{	
    			if(!(locations.containsKey(b)))
    	    	{
    				// Cable ties are used up: setting the hand to null clears the whole held
    				// stack, not just one item.
    				p.setItemInHand(null);
    	    	 locations.put(b, b.getLocation());
    	    	 p.sendMessage(messages.get("KAB_Fest").replace("%b%", b.getName()).replace("%p%", p.getName()));
    	    	 b.sendMessage(messages.get("KAB_Festgenommen_WURDE").replace("%b%", b.getName()).replace("%p%", p.getName()));
    	    	 e.setCancelled(true);
    	    	 e.setDamage(0.0D);
    	    	 new BukkitRunnable()
    	    	 {
					Location loc = locations.get(b);

					@Override
					public void run() {
						// Same identity guard as for the handcuffs, using kabel_time (40 s by
						// default) as the delay.
						if(locations.get(b) == loc)
						{
							locations.remove(b);
					    	 b.sendMessage(messages.get("KAB_GELOEST"));
						}
						
					}
    	    		 
    	    	 
    	    	 }.runTaskLater(main.this, 20 * kabel_time );
    	    	 return;
    	    	}else {
    	    	// Cable ties cannot free anyone; this hit has already been cancelled by the
    	    	// restraint check above, because the target is in locations.
    	    	p.sendMessage(messages.get("Alert_Already").replace("%b%", b.getName()));	
    	    	return;
    	    	}
    		}else {
    			p.sendMessage(messages.get("KAB_NoPermissions"));
    			e.setDamage(0.0D);
    			e.setCancelled(true);
    			return;
    		}
    	}
    	}catch(Exception ee)
    	{
    		
    	}
    	try {
    	// Scissors only work on restrained targets, and they free them after schere_time seconds
    	// rather than at once.
    	if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(Schere.getItemMeta().getDisplayName()))
    	{
    		if(p.hasPermission(sperm) || p.hasPermission("handcuff.admin") || sperm == "default") {
    			if(locations.containsKey(b))
    	    	{
    	    	 // The scissors are used up, clearing the whole held stack, before the release is
    	    	 // scheduled.
    	    	 p.setItemInHand(null);
    	    	 p.sendMessage(messages.get("SCH_LOESE_NUN").replace("%b%", b.getName()).replace("%p%", p.getName()));
    	    	 e.setCancelled(true);
    	    	 e.setDamage(0.0D);
    	    	 new BukkitRunnable()
    	    	 {

					@Override
					public void run() {
						// Checks only that some entry exists, not which one, so a target that was
						// freed and restrained again within the delay is still freed by this
						// timer.
						if(locations.containsKey(b))
						{
							locations.remove(b);
					    	 b.sendMessage(messages.get("SCH_Geloest_WURDE").replace("%b%", b.getName()).replace("%p%", p.getName()));
					    	 p.sendMessage(messages.get("SCH_Geloest_HAST").replace("%b%", b.getName()).replace("%p%", p.getName()));	    	
						}
						
					}
    	    		 
    	    	 
    	    	 }.runTaskLater(main.this, 20 * schere_time );
    	    	}else {
    	    		// Using scissors on a free player is cancelled as a hit and explained to the
    	    		// user.
    	    		e.setCancelled(true);
    	    		e.setDamage(0.0D);
    	    		p.sendMessage(messages.get("SCH_NICHT_GEFESSELT").replace("%b%", b.getName()));
    	    	}
    		}else {
    			p.sendMessage(messages.get("SCH_NoPermissions"));
    			e.setDamage(0.0D);
    			e.setCancelled(true);
    		}
    	}
    	}catch(Exception ee) {

    	}

    	}
    	
    }
    /**
     * Handles the Alvatec, HC and Handcuff commands. Players get toggles, item handouts and help,
     * chosen by argument count; the console gets help and a give subcommand. Every on/off toggle
     * requires handcuff.admin.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
    	//IN-GAME
    	if (sender instanceof Player)
    	{
    		Player p = (Player) sender;
    		// ALVATEC
    		if((cmd.getName().equalsIgnoreCase("Alvatec"))|| (cmd.getName().equalsIgnoreCase("HC")) || (cmd.getName().equalsIgnoreCase("Handcuff")))
    		{
    			//HC SH OFF
    		if(args.length == 2)
    		{
    			// Two-argument form: the first argument is SH/Schere, KB/Kabelbinder or get, and
    			// the second is on/off or, after get, an item alias.
    			if((args[0].equalsIgnoreCase("SH")) || (args[0].equalsIgnoreCase("Schere")))
    			{
    				if(p.hasPermission("handcuff.admin")) {	
    				if(args[1].equalsIgnoreCase("off"))
    				{
    					if(schere)
    					{
    						// Loads the current file, changes a single key and saves it back, so
    						// all other settings keep their values.
    						File file = new File("plugins//Alvatec//settings.yml");	
    					    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    					    cfg.set("Schere.Status", "false");
    					    try
    					    {
    					    cfg.save(file);
    					    System.out.println("[Schere] Scheren sind deaktiviert!");
    					    }catch (IOException e) 
    					    {
    					    	e.printStackTrace();
    					    }
    						schere = false;
    						// Clearing the messages before the reload removes the texts of the
    						// section that is now disabled, because the reload only adds keys for
    						// enabled sections.
    						messages.clear(); 
    						p.sendMessage("§8[§cSchere§8]§7 Die §6Scheren §7sind jetzt §cdeaktiviert§7!");
    						// Reloads settings.yml, rebuilding items and flags from the Status
    						// just written.
    						CheckFile_TEXT_REPAIR();
    						return true;
    					}else {
    						p.sendMessage("§8[§cSchere§8]§7 Die §6Scheren §7sind bereits §cdeaktiviert§7!");
    						return true;
    					}
    				}
    				// HC SH ON
    				if(args[1].equalsIgnoreCase("on"))
    				{
    					if(!(schere))
    					{
    						File file = new File("plugins//Alvatec//settings.yml");	
    					    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    					    cfg.set("Schere.Status", "true");
    					    try
    					    {
    					    cfg.save(file);
    					    System.out.println("[Schere] Scheren sind aktiviert!");
    					    }catch (IOException e) 
    					    {
    					    	e.printStackTrace();
    					    }
    						schere = true;
    						messages.clear(); 
    						p.sendMessage("§8[§cSchere§8]§7 Die §6Scheren §7sind jetzt §aaktiviert§7!");
    						CheckFile_TEXT_REPAIR();
    						return true;
    					}else {
    						p.sendMessage("§8[§cSchere§8]§7 Die §6Scheren §7sind bereits §aaktiviert§7!");
    						return true;
    					}
    				}
    			}
    				
    		}
    			
    			//HC KB OFF
    			if((args[0].equalsIgnoreCase("KB")) || (args[0].equalsIgnoreCase("Kabelbinder"))) {	
    				// Same on/off handling as for the scissors, writing Kabelbinder.Status
    				// instead.
    				if(p.hasPermission("handcuff.admin")) {	
    					if(args[1].equalsIgnoreCase("off"))
        				{
    						if(kabelbinder)
    						{
    							File file = new File("plugins//Alvatec//settings.yml");	
        					    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        					    cfg.set("Kabelbinder.Status", "false");
        					    try
        					    {
        					    cfg.save(file);
        					    System.out.println("[Kabelbinder] Kabelbinder sind deaktiviert!");
        					    }catch (IOException e) 
        					    {
        					    	e.printStackTrace();
        					    }
        						kabelbinder = false;
        						messages.clear();
        						p.sendMessage("§8[§cKabelbinder§8]§7 Die §6Kabelbinder §7sind jetzt §cdeaktiviert§7!");
        						CheckFile_TEXT_REPAIR();
        						return true;
    						}else {
    							p.sendMessage("§8[§cKabelbinder§8]§7 Die §6Kabelbinder §7sind bereits §cdeaktiviert§7!");
        						return true;
    						}
        					
        				}
    					// HC KB ON
    					if(args[1].equalsIgnoreCase("on"))
        				{
    						if(!(kabelbinder))
    						{
    						
    							File file = new File("plugins//Alvatec//settings.yml");	
    					    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    					    cfg.set("Kabelbinder.Status", "true");
    					    try
    					    {
    					    cfg.save(file);
    					    System.out.println("[Kabelbinder] Kabelbinder sind aktiviert!");
    					    }catch (IOException e) 
    					    {
    					    	e.printStackTrace();
    					    }
    						kabelbinder = true;
    						messages.clear();
    						p.sendMessage("§8[§cKabelbinder§8]§7 Die §6Kabelbinder §7sind jetzt §aaktiviert§7!");	
    						CheckFile_TEXT_REPAIR();
    						return true;
    						}else {
    							p.sendMessage("§8[§cKabelbinder§8]§7 Die §6Kabelbinder §7sind bereits §aaktiviert§7!");
        						return true;
    						}
        				}
    			}
    				
    		}
    			
    			//HC GET
    			if(args[0].equalsIgnoreCase("get"))
    			{
    				// A per-item handout needs the item's node with a .commands suffix, the admin
    				// node or the "default" marker, and the item must also be enabled.
    				if(args[1].equalsIgnoreCase("HS") || (args[1].equalsIgnoreCase("Alvatec"))) {
						if(p.hasPermission(hperm + ".commands")|| p.hasPermission("handcuff.admin") || hperm == "default")
    					{
							// CheckAktiviert maps the alias HS to the alvatec flag.
							if(CheckAktiviert("HS"))
							{
							p.sendMessage(messages.get("HA_Erhalten"));
					    	p.getInventory().addItem(Alvatec);
							}else {
								p.sendMessage("§8[§cAlvatec§8]§7 Das §6Alvatec§7 Plugin ist derzeit §cdeaktiviert§7!");
							}
    					}
    				
    					
    				
    			}
    				if(args[1].equalsIgnoreCase("Kabelbinder") || (args[1].equalsIgnoreCase("KB"))) {
    					if(p.hasPermission(kperm + ".commands")|| p.hasPermission("handcuff.admin") || kperm == "default")
    					{
    						if(CheckAktiviert("KB"))
    						{
    						p.sendMessage(messages.get("KAB_Erhalten"));	
					    	p.getInventory().addItem(Kabelbinder);
    						}else {
    							p.sendMessage("§8[§cKabelbinder§8]§7 Die §6Kabelbinder§7 sind derzeit§c deaktiviert§7!");
    						}
    					}
    			}
    				
    				if((args[1].equalsIgnoreCase("Schere")) || (args[1].equalsIgnoreCase("SH"))) {
						if(p.hasPermission(sperm + ".commands")|| p.hasPermission("handcuff.admin") ||sperm == "default")
    					{
    						if(CheckAktiviert("SH"))
    						{
    						p.sendMessage(messages.get("SCH_Erhalten"));	
					    	p.getInventory().addItem(Schere);
    						}else {
    							p.sendMessage("§8[§cSchere§8]§7 Die §6Scheren§7 sind derzeit§c deaktiviert§7!");
    						}
    					}
    				
    				
    			}
    			}
    		}
    		
    			//HC GET/OFF/ON
    			if(args.length == 1)
    			{
    				// The single-argument get always hands out handcuffs.
    				if(args[0].equalsIgnoreCase("get"))
        			{
            				
        					if(p.hasPermission(hperm + ".commands")|| p.hasPermission("handcuff.admin") || hperm == "default")
        					{
        						if(CheckAktiviert("HS"))
        						{
        							p.sendMessage(messages.get("HA_Erhalten"));	
        					    	p.getInventory().addItem(Alvatec);
        						}else {
        							p.sendMessage("§8[§cAlvatec§8]§7 Das §6Alvatec§7 Plugin ist derzeit §cdeaktiviert§7!");
        						}	
        					}
        			}
    				
    				if(args[0].equalsIgnoreCase("off"))
        			{
    					if(p.hasPermission("handcuff.admin")) {	
    						if(!(alvatec))
        					{
        						p.sendMessage("§8[§cAlvatec§8]§7 Die §6Alvatec §7sind bereits §cdeaktiviert§7!");
        						return true;
        					}
        						File file = new File("plugins//Alvatec//settings.yml");	
        					    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        					    // The cable tie and scissors sections are only read while
        					    // Alvatec.Status is "true", so the reload below disables all three
        					    // items even though their own Status keys keep their values.
        					    cfg.set("Alvatec.Status", "false");
        					    try
        					    {
        					    cfg.save(file);
        					    System.out.println("[Alvatec] Alvatec sind deaktiviert!");
        					    }catch (IOException e) 
        					    {
        					    	e.printStackTrace();
        					    }
        						alvatec = false;
        						messages.clear();
        						p.sendMessage("§8[§cAlvatec§8]§7 Die §6Alvatec §7sind jetzt §cdeaktiviert§7!");	
        						CheckFile_TEXT_REPAIR();
        						return true;
        					
        				}
    			
        				
        			}
    				
    				if(args[0].equalsIgnoreCase("on"))
        			{
    					if(p.hasPermission("handcuff.admin")) {	
        					if(alvatec)
        					{
        						p.sendMessage("§8[§cAlvatec§8]§7 Die §6Alvatec §7sind bereits §aaktiviert§7!");
        						return true;
        					}
    						File file = new File("plugins//Alvatec//settings.yml");	
    					    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    					    cfg.set("Alvatec.Status", "true");
    					    try
    					    {
    					    cfg.save(file);
    					    System.out.println("[Alvatec] Alvatec wieder aktiviert!");
    					    }catch (IOException e) 
    					    {
    					    	e.printStackTrace();
    					    }
    						// Unlike the other toggles, messages is not cleared here; the reload
    						// writes fresh texts for every enabled section over the old ones.
    						alvatec = true;
    						p.sendMessage("§8[§cAlvatec§8]§7 Die §6Alvatec §7sind nun wieder §aaktiviert§7!");	
    						CheckFile_TEXT_REPAIR();
    						return true;

    			}
        			}
    			}
    			
    			
    			// Without arguments, admins get the full help. Everyone else sees only the get
    			// hints their .commands nodes allow, checked in the order handcuffs, cable ties,
    			// scissors.
    			if(args.length == 0)
    			{
    				if(p.hasPermission("handcuff.admin"))
    				{
    					p.sendMessage("\u00a7f\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022");
    					p.sendMessage("");
    					p.sendMessage("§8[§4§lAlvatec/Kabelbinder§8]");
    					p.sendMessage("");
    					p.sendMessage("§c§lAdmin-Nachrichten:");
    					p.sendMessage("");
    					p.sendMessage("§7Du kannst einzelne Funktionen");
    					p.sendMessage("§7in dem Plugin §cdeaktivieren§7!");
    					p.sendMessage("");
    					p.sendMessage("§3Befehle:");
    					p.sendMessage("§7/HC§a - Auflistung der Befehle");
    					p.sendMessage("§7/HC ON§a - Aktiviere das HC-Plugin.");
    					p.sendMessage("§7/HC OFF§a - Deaktivere das HC-Plugin.");
    					p.sendMessage("§7/HC Kabelbinder(KB)/Schere(SH) on/off §a-");
    					p.sendMessage("§aDeaktivere die Kabelbinder & Scheren.");
    					p.sendMessage("§7/HC get Alvatec(HS)/Kabelbinder(KB)/Schere(SH)§a -");
    					p.sendMessage("§aErhalte Alvatec, Kabelbinder oder Scheren.");
    					p.sendMessage("");
    					p.sendMessage("§3Befehle für die Konsole:");
    					p.sendMessage("§7/HC give HS/KB/SH <Player>");
    					p.sendMessage("");
    					p.sendMessage("§cPermissions für die Benutzung der Items:");
    					p.sendMessage("§7Police: §a" + hperm + "§e - Alvatec");
    					p.sendMessage("§7Default: §a" + kperm + "§e - Kabelbinder");
    					p.sendMessage("§7Default: §a" + sperm + "§e - Schere");
    					p.sendMessage("");
    					p.sendMessage("§cPermissions für die zusätzlichen Befehle:");
    					p.sendMessage("§7Police:§a " + hperm + ".commands§e - Alvatec Befehl");
    					p.sendMessage("§7Default: §a" + kperm + ".commands§e - Kabelbinder Befehl");
    					p.sendMessage("§7Default:§a " + sperm + ".commands§e - Schere Befehl");
    					p.sendMessage("");
    					p.sendMessage("\u00a7f\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022");
    					
    					return true;
    				}else {
    					
    					if(p.hasPermission(hperm + ".commands"))
    					{
    					
    					p.sendMessage("§8[§cAlvatec§8]§7 /HC get§a - Erhalte die Alvatec!");
    					return true;
    					}else {
    						// Holding the cable tie command node also shows the scissors hint.
    						if(p.hasPermission(kperm + ".commands"))
        					{
    							p.sendMessage("§8[§cKabelbinder§8]§7 /HC get KB§a - Erhalte die Kabelbinder!");
        					       		
        					 	p.sendMessage("§8[§cScheren§8]§7 /HC get SH§a - Erhalte die Scheren!");
        					       		return true;
        			}else {
        				// With none of the three nodes, nothing is sent and the method falls
        				// through to return false.
        				if(p.hasPermission(sperm + ".commands"))
    					{
        					p.sendMessage("§8[§cScheren§8]§7 /HC get SH§a - Erhalte die Scheren!");
        					       return true;
        				}
	    					}
    					
    		
    				}
    			
        			}
    		}
    	}
    	
    	}
    	// CONSOLE
    	if(!(sender instanceof Player))
    	{
    		// Console forms: help with no arguments and give with exactly three arguments; any
    		// other argument count prints nothing.
    		if((cmd.getName().equalsIgnoreCase("HC")) || (cmd.getName().equalsIgnoreCase("Alvatec")) || (cmd.getName().equalsIgnoreCase("Handcuff")))
    		{
    			if(args.length == 0)
    			{
    				sender.sendMessage("\u00a7f\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022");
					sender.sendMessage("");
					sender.sendMessage("§8[§4§lAlvatec/Kabelbinder§8]");
					sender.sendMessage("");
					sender.sendMessage("§c§lKonsolen-Nachrichten:");
					sender.sendMessage("");
					sender.sendMessage("§7Du kannst einzelne Funktionen");
					sender.sendMessage("§7in dem Plugin §cdeaktivieren§7!");
					sender.sendMessage("");
					sender.sendMessage("§7Die Funktion ein Item zu vergeben");
					sender.sendMessage("§7über die Konsole ist sehr praktisch.");
					sender.sendMessage("§7So kann man es gleichzeitig mit einem");
					sender.sendMessage("§7Plugin wie §6ChestCommands§7 laufen lassen und");
					sender.sendMessage("§7einen Shop erstellen.");
					sender.sendMessage("");
					sender.sendMessage("§3Befehle für die Konsole:");
					sender.sendMessage("§7/HC give HS/KB/SH <Player>");
					sender.sendMessage("");
					sender.sendMessage("§cPermissions für die Benutzung der Items:");
					sender.sendMessage("§7Police: §a" + hperm + "§e - Alvatec");
					sender.sendMessage("§7Default: §a" + kperm + "§e - Kabelbinder");
					sender.sendMessage("§7Default: §a" + sperm + "§e - Schere");
					sender.sendMessage("");
					sender.sendMessage("§cPermissions für die zusätzlichen Befehle:");
					sender.sendMessage("§7Police:§a " + hperm + ".commands§e - Alvatec Befehl");
					sender.sendMessage("§7Default: §a" + kperm + ".commands§e - Kabelbinder Befehl");
					sender.sendMessage("§7Default:§a " + sperm + ".commands§e - Schere Befehl");
					sender.sendMessage("");
					sender.sendMessage("\u00a7f\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022");
    			}

    			if(args.length == 3)
    			{
    				if(args[0].equalsIgnoreCase("give"))
    				{
    					// Bukkit.getPlayer only finds online players, so an offline name leads to
    					// the not-online reply.
    					Player b = Bukkit.getPlayer(args[2]);
    					if(b != null)
    					{
    					if(args[1].equalsIgnoreCase("Kabelbinder") || args[1].equalsIgnoreCase("KB"))
    					{
    						// args[1] is passed straight to CheckAktiviert, which accepts the same
    						// aliases, so both KB and Kabelbinder check the cable tie flag.
    						if(CheckAktiviert(args[1]))
    						{
    						b.sendMessage(messages.get("KAB_Erhalten"));	
					    	b.getInventory().addItem(Kabelbinder);
    						}else {
    							sender.sendMessage("§cKabelbinder sind deaktiviert!");
    						}
    					}
    					if(args[1].equalsIgnoreCase("SH") || args[1].equalsIgnoreCase("Schere"))
    					{
    						if(CheckAktiviert(args[1]))
    						{
    						b.sendMessage(messages.get("SCH_Erhalten"));	
					    	b.getInventory().addItem(Schere);
    						}else {
    							sender.sendMessage("§cScheren sind deaktiviert!");
    						}
    					}
    					if(args[1].equalsIgnoreCase("HS") || args[1].equalsIgnoreCase("Alvatec"))
    					{
    						if(CheckAktiviert(args[1]))
    						{
    							b.sendMessage(messages.get("HA_Erhalten"));	
					    	b.getInventory().addItem(Alvatec);
    						}else {
    							sender.sendMessage("§cAlvatec sind deaktiviert!");
    						}
    					}
    				}else {
    					sender.sendMessage("§8[§cAlvatec§8]§7 Der Spieler ist nicht online!!");
    				}
    				}else {
    					// Reply for three arguments whose first one is not give.
    					sender.sendMessage("§8[§cAlvatec§8]§7 /HC - Auflistung der Befehle innerhalb der Konsole!");
    				}
    			}
    			// Because every console form returns true, Bukkit never sends the usage text to
    			// the console.
    			return true;
    		}
    		}
    	
    	
    		
    	
    	// Reached by players whose input matched no branch that returns; Bukkit answers false by
    	// sending the command's usage message.
    	return false;
    }
    
    /**
     * Maps an item alias, case-insensitively, to its enabled flag: Alvatec/HS, Kabelbinder/KB,
     * Schere/SH. Any other string, or an alias whose flag is false, gives false; for example "kb"
     * returns the kabelbinder flag.
     */
    public boolean CheckAktiviert(String msg)
    {
    	if(msg.equalsIgnoreCase("Alvatec") || msg.equalsIgnoreCase("HS"))
    	{
    		if(alvatec)
    		{
    			return true;
    		}
    	}
    	if(msg.equalsIgnoreCase("Kabelbinder") || (msg.equalsIgnoreCase("KB")))
    	{
    		if(kabelbinder)
    		{
    			return true;
    		}
    	}
    	if(msg.equalsIgnoreCase("Schere") || (msg.equalsIgnoreCase("SH")))
    	{
    		if(schere)
    		{
    			return true;
    		}
    	}
		return false;

    }
    
    /**
     * Builds all runtime state from settings.yml. The getString results are used without null
     * checks, so every key must exist; CheckFile_TEXT_REPAIR ensures this by filling in defaults
     * and saving before it calls this method. The cable tie and scissors sections are nested
     * inside the handcuff branch.
     */
    public void LoadFileMessages_STATS_NEW()
    {
    	File file = new File("plugins//Alvatec//settings.yml");	
	    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    // The nodes are read before the Status checks, so the help texts can show a node even for
	    // a disabled section; an enabled section may later replace its node with "default".
	    hperm = cfg.getString("Alvatec.PermissionsCOPS");
	    kperm = cfg.getString("Kabelbinder.PermissionsCRIMES");
	    sperm = cfg.getString("Schere.PermissionsEntfesseln");
  
	    // ALVATEC
	    if(cfg.getString("Alvatec.Status").equalsIgnoreCase("true"))
	    {
	    	alvatec = true;
	    	//ALVATEC INITIAL
	    	Alvatec = new ItemStack(cfg.getInt("Alvatec.Item.ID"));
	    	// The item is built from a numeric ID. Its meta then gets the display name and lore
	    	// with every & turned into §, the prefix Minecraft chat uses for formatting, so
	    	// "&8[&cHandschellen&8]" becomes "§8[§cHandschellen§8]".
	    	ItemMeta handschellenmeta = Alvatec.getItemMeta();
	    	handschellenmeta.setDisplayName(cfg.getString("Alvatec.Item.Display").replace("&", "§"));
	    	List<String> list2 = cfg.getStringList("Alvatec.Item.Lore");
	    	// Converts each lore line in place, inside the list read from the config, before the
	    	// list is set on the meta.
	    	for(int i = 0; i < list2.size(); i++)
	    	{
	    	String msg = list2.get(i);
	    	msg = msg.replace("&", "§");
	    	list2.set(i, msg);
	    	}
	    	handschellenmeta.setLore(list2);
	    	Alvatec.setItemMeta(handschellenmeta);
	    
	    	// Any value other than "true" (case-insensitive) turns the permission check off by
	    	// storing the "default" marker.
	    	if(cfg.getString("Alvatec.PermissionsDenied.Status").equalsIgnoreCase("true"))
	    	{
	    		hperm = cfg.getString("Alvatec.PermissionsCOPS");
	    	}else {
	    		hperm = "default";
	    	}
	    	// Seconds until a handcuff restraint ends on its own; InteractEvent multiplies this by
	    	// 20 to get ticks.
	    	alvatec_time = cfg.getInt("Alvatec.Geloest.Time");
	    	// Every message gets the same & to § conversion; %b% and %p% stay in the text and are
	    	// filled in by the listeners with the target's and the user's names.
	    	messages.put("HA_Erhalten", cfg.getString("Alvatec.Erhalten").replace("&", "§"));
	    	messages.put("Alvatec_Geloest_Player", cfg.getString("Alvatec.Geloest_Player").replace("&", "§"));
	    	messages.put("HA_NoPermissions", cfg.getString("Alvatec.PermissionsDenied_Message").replace("&", "§"));
	    	messages.put("HA_Fest", cfg.getString("Alvatec.Festgesetzt").replace("&", "§"));
	    	messages.put("HA_Festgenommen_WURDE", cfg.getString("Alvatec.Festgenommen").replace("&", "§"));
	    	messages.put("HA_GELOEST", cfg.getString("Alvatec.Geloest.MSG").replace("&", "§"));
	    
	    // KABELBINDER
	    if(cfg.getString("Kabelbinder.Status").equalsIgnoreCase("true"))
	    {
	    	kabelbinder = true;
	    	Kabelbinder = new ItemStack(cfg.getInt("Kabelbinder.Item.ID"));
	    	ItemMeta kabelmeta = Kabelbinder.getItemMeta();
	    	kabelmeta.setDisplayName(cfg.getString("Kabelbinder.Item.Display").replace("&", "§"));
	    	List<String> list = cfg.getStringList("Kabelbinder.Item.Lore");
	    	for(int i = 0; i < list.size(); i++)
	    	{
	    	String msg = list.get(i);
	    	msg = msg.replace("&", "§");
	    	list.set(i, msg);
	    	}
	    	kabelmeta.setLore(list);
	    	Kabelbinder.setItemMeta(kabelmeta);
	    	
	    	if(cfg.getString("Kabelbinder.PermissionsDenied.Status").equalsIgnoreCase("true"))
	    	{
	    		kperm = cfg.getString("Kabelbinder.PermissionsCRIMES");
	    	}else {
	    		kperm = "default";
	    	}
	    	kabel_time = cfg.getInt("Kabelbinder.Geloest.Time");
	    	messages.put("KAB_Erhalten", cfg.getString("Kabelbinder.Erhalten").replace("&", "§"));
	    	// Key strings must match CheckFile_TEXT_REPAIR letter for letter, including
	    	// PermissionsDenied_Messagae here.
	    	messages.put("KAB_NoPermissions", cfg.getString("Kabelbinder.PermissionsDenied_Messagae").replace("&", "§"));
	    	messages.put("KAB_Fest", cfg.getString("Kabelbinder.Festgesetzt").replace("&", "§"));
	    	messages.put("KAB_Festgenommen_WURDE", cfg.getString("Kabelbinder.Festgenommen").replace("&", "§"));
	    	messages.put("KAB_GELOEST", cfg.getString("Kabelbinder.Geloest.MSG").replace("&", "§"));
	    	messages.put("Alert_Already", cfg.getString("Kabelbinder.Already_Handcuffed").replace("&", "§"));
	    }else {
	    	// A disabled section leaves its item null and adds no message keys.
	    	kabelbinder = false;
	    	Kabelbinder = null;
	    	System.out.println("[Alvatec] Die Kabelbinder wurden [deaktiviert].");
	    }
	    
	    // SCHERE
	    if(cfg.getString("Schere.Status").equalsIgnoreCase("true"))
	    {
	    	schere = true;
	    	Schere = new ItemStack(cfg.getInt("Schere.Item.ID"));
	    	ItemMeta scheremeta = Schere.getItemMeta();
	    	scheremeta.setDisplayName(cfg.getString("Schere.Item.Display").replace("&", "§"));
	    	List<String> list1 = cfg.getStringList("Schere.Item.Lore");
	    	for(int i = 0; i < list1.size(); i++)
	    	{
	    	String msg = list1.get(i);
	    	msg = msg.replace("&", "§");
	    	list1.set(i, msg);
	    	}
	    	scheremeta.setLore(list1);
	    	Schere.setItemMeta(scheremeta);
	    	
	    	if(cfg.getString("Schere.PermissionsDenied.Status").equalsIgnoreCase("true"))
	    	{
	    		sperm = cfg.getString("Schere.PermissionsEntfesseln");
	    	}else {
	    		sperm = "default";
	    	}
	    	
	    	// The scissors delay is read from Schere.Geleost_Time, the same spelling that
	    	// CheckFile_TEXT_REPAIR writes.
	    	schere_time = cfg.getInt("Schere.Geleost_Time");
	    	messages.put("SCH_Erhalten", cfg.getString("Schere.Erhalten").replace("&", "§"));
	    	messages.put("SCH_NoPermissions", cfg.getString("Schere.PermissionsDenied_Message").replace("&", "§"));
	    	messages.put("SCH_Geloest_HAST", cfg.getString("Schere.Geloest").replace("&", "§"));
	    	messages.put("SCH_Geloest_WURDE", cfg.getString("Schere.Geloest_Player").replace("&", "§"));
	    	messages.put("SCH_NICHT_GEFESSELT", cfg.getString("Schere.Fehler_gefesselt").replace("&", "§"));
	    	messages.put("SCH_LOESE_NUN", cfg.getString("Schere.IN_Progress_Message").replace("&", "§"));
	    }else {
	    	schere = false;
	    	Schere = null;
	    	System.out.println("[Alvatec] Die Scheren wurden [deaktiviert].");
	    	
	    	
	    }
	    }else {
	    	// Handcuffs disabled: all three items are cleared and the cable tie and scissors flags
	    	// are set to false, whatever their own Status keys say.
	    	Schere = null;
	    	Kabelbinder = null;
	    	Alvatec = null;
	    	kabelbinder = false;
	    	schere = false;
	    	String Rot  = "\u001B[31m"; // ROT
	    	String Weiß = "\u001B[0m"; // WEIß
	    	System.out.println(Rot + "[Alvatec]" + Weiß + " Die Alvatec/Kabelbinder & Scheren wurden [deaktiviert].");
	    	
	    }
    }
    
    /**
     * Ensures settings.yml exists and contains every key the loader reads, then saves it and
     * reloads. A missing file gets the full default set at once; after that each key is checked
     * separately, so an existing file keeps its values and only absent keys are added. Called on
     * enable and after every toggle.
     */
    public void CheckFile_TEXT_REPAIR()
    {
    	File file = new File("plugins//Alvatec//settings.yml");	
	    // loadConfiguration returns an empty configuration when the file is missing, so in that
	    // case the defaults below are set on a blank tree.
	    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    // DEFAULT CONFIG  
	    if(!(file.exists()))
	    {
	    	cfg.set("Message.Already", "&8[&cMeldung&8]&7 Der Spieler: &6%b% ist bereits gefesselt.");
	    	// ALVATEC
	    	cfg.set("Alvatec.Status", "true");
	    	cfg.set("Alvatec.Item.ID", 280);
	    	cfg.set("Alvatec.Item.Display", "&8[&cHandschellen&8]");
	    	// On the empty configuration, getStringList returns an empty list, so each Lore
	    	// default becomes a list with one line.
	    	List<String> list2 = cfg.getStringList("Alvatec.Item.Lore");
	    	list2.add("&7- Fessel einen Spieler");
	    	cfg.set("Alvatec.Item.Lore", list2);
	    	cfg.set("Alvatec.Erhalten", "&8[&aAlvatec&8]&7 Du hast &9Alvatec&7 erhalten! &8[&6Inventar&8]");
	    	cfg.set("Alvatec.Geloest_Player", "&8[&aAlvatec&8]&7 Du hast &9%b%&7 entfesselt!");
	    	cfg.set("Alvatec.PermissionsCOPS", "handcuff.police");
	    	cfg.set("Alvatec.PermissionsDenied.Status", "true");
	    	cfg.set("Alvatec.PermissionsDenied_Message", "&8[&aAlvatec&8]&c Du hast hierfür keine Berechtigung");
	    	cfg.set("Alvatec.Festgesetzt", "&8[&aAlvatec&8]&7 Du hast &6%b%&7 festgenommen.");
	    	cfg.set("Alvatec.Festgenommen", "&8[&aAlvatec&8]&7 Du wurdest von &a%p%&7 festgenommen.");
	    	cfg.set("Alvatec.Geloest.MSG", "&8[&aAlvatec&8]&7 Deine Alvatec haben sich gelöst!");
	    	// Release times are stored as seconds: 60 here, 40 for cable ties and 20 for scissors.
	    	cfg.set("Alvatec.Geloest.Time", 60);
	    	
	    	// KABELBINDER
	    	cfg.set("Kabelbinder.Status", "true");
	    	cfg.set("Kabelbinder.Item.ID", 287);
	    	cfg.set("Kabelbinder.Item.Display", "&8[&cKabelbinder&8]");
	    	List<String> list1 = cfg.getStringList("Kabelbinder.Item.Lore");
	    	list1.add("&7- Fessel einen Spieler");
	    	cfg.set("Kabelbinder.Item.Lore", list1);
	    	cfg.set("Kabelbinder.Erhalten", "&8[&aKabelbinder&8]&7 Du hast &9Kabelbinder&7 erhalten! &8[&6Inventar&8]");
	    	cfg.set("Kabelbinder.PermissionsCRIMES", "handcuff.crimes");
	    	cfg.set("Kabelbinder.PermissionsDenied.Status", "true");
	    	cfg.set("Kabelbinder.PermissionsDenied_Messagae", "&8[&aKabelbinder&8]&c Du hast hierfür keine Berechtigung");
	    	cfg.set("Kabelbinder.Festgesetzt", "&8[&aKabelbinder&8]&7 Du hast &6%b%&7 festgenommen.");
	    	cfg.set("Kabelbinder.Festgenommen", "&8[&aKabelbinder&8]&7 Du wurdest von &a%p%&7 festgenommen.");
	    	cfg.set("Kabelbinder.Geloest.MSG", "&8[&aKabelbinder&8]&7 Deine Kabelbinder haben sich gelöst!");
	    	cfg.set("Kabelbinder.Geloest.Time", 40);
	    	cfg.set("Kabelbinder.Already_Handcuffed", "&8[&cMeldung&8]&7 Der Spieler: &6%b%&7 ist bereits gefesselt.");
	    	
	    	//SCHERE
	    	cfg.set("Schere.Status", "true");
	    	cfg.set("Schere.Item.ID", 359);
	    	cfg.set("Schere.Item.Display", "&8[&cSchere&8]");
	    	List<String> list = cfg.getStringList("Schere.Item.Lore");
	    	list.add("&7- Entfessel einen gefesselten Spieler");
	    	cfg.set("Schere.Item.Lore", list);
	    	cfg.set("Schere.Erhalten", "&8[&aSchere&8]&7 Du hast eine &9Schere&7 erhalten! &8[&6Inventar&8]");
	    	cfg.set("Schere.PermissionsEntfesseln", "handcuff.entfesseln");
	    	cfg.set("Schere.PermissionsDenied.Status", "true");
	    	cfg.set("Schere.PermissionsDenied_Message", "&8[&aSchere&8]&c Du hast hierfür keine Berechtigung");
	    	cfg.set("Schere.Geloest", "&8[&aSchere&8]&7 Du hast &6%b%&7 entfesselt.");
	    	cfg.set("Schere.Geloest_Player", "&8[&aSchere&8]&7 Du wurdest von &a%p%&7 entfesselt.");
	    	cfg.set("Schere.Geleost_Time", 20);
	    	cfg.set("Schere.Fehler_gefesselt", "&8[&aSchere&8]&7 Der Spieler &c%b%&7 ist nicht gefesselt.");
	    	cfg.set("Schere.IN_Progress_Message", "&8[&aSchere&8]&7 Du bist dabei den Spieler:&6 %b%&7 zu befreien!");
	    	
	    	try {
			// Writes the fresh file; the per-key checks below then find every key present.
			cfg.save(file);
			System.out.println("[Alvatec] File: 'settings.yml' successful created!");
			}catch (IOException e) {
				e.printStackTrace();
			}
	    }
	    
	    // SCHERE
	    if((cfg.getString("Schere.Status")) == null)
	    {
	    	// getString returns null only for an absent key, because numbers and lists that are
	    	// present come back in string form; so these checks also cover Item.ID, Lore and the
	    	// time keys.
	    	cfg.set("Schere.Status", "true");
	    }
	    if((cfg.getString("Schere.Item.ID")) == null)
	    {
	    	cfg.set("Schere.Item.ID", 359);
	    }
	    if((cfg.getString("Schere.Item.Display")) == null)
	    {
	    	cfg.set("Schere.Item.Display", "&8[&cSchere&8]");
	    }
	    if((cfg.getString("Schere.Item.Lore")) == null)
	    {
	    	List<String> list = cfg.getStringList("Schere.Item.Lore");
	    	list.add("&7- Entfessel einen gefesselten Spieler");
	    	cfg.set("Schere.Item.Lore", list);
	    }
	    if((cfg.getString("Schere.Erhalten")) == null)
	    {
	    	cfg.set("Schere.Erhalten", "&8[&aSchere&8]&7 Du hast eine &9Schere&7 erhalten! &8[&6Inventar&8]");
	    }
	    if((cfg.getString("Schere.PermissionsEntfesseln")) == null)
	    {
	    	cfg.set("Schere.PermissionsEntfesseln", "handcuff.entfesseln");
	    }
	    if((cfg.getString("Schere.PermissionsDenied.Status")) == null)
	    {
	    	cfg.set("Schere.PermissionsDenied.Status", "true");
	    }
	    if((cfg.getString("Schere.PermissionsDenied_Message")) == null)
	    {
	    	cfg.set("Schere.PermissionsDenied_Message", "&8[&aSchere&8]&c Du hast hierfür keine Berechtigung");
	    }
	    if((cfg.getString("Schere.Geloest")) == null)
	    {
	    	cfg.set("Schere.Geloest", "&8[&aSchere&8]&7 Du hast &6%b%&7 entfesselt.");
	    }
	    if((cfg.getString("Schere.Geloest_Player")) == null)
	    {
	    	cfg.set("Schere.Geloest_Player", "&8[&aSchere&8]&7 Du wurdest von &a%p%&7 entfesselt.");
	    }
	    if((cfg.getString("Schere.Geleost_Time")) == null)
	    {
	    	cfg.set("Schere.Geleost_Time", 20);
	    }
	    if((cfg.getString("Schere.Fehler_gefesselt")) == null)
	    {
	    	cfg.set("Schere.Fehler_gefesselt", "&8[&aSchere&8]&7 Der Spieler &c%b%&7 ist nicht gefesselt.");
	    }
	    if((cfg.getString("Schere.IN_Progress_Message")) == null)
	    {
	    	cfg.set("Schere.IN_Progress_Message", "&8[&aSchere&8]&7 Du bist dabei den Spieler:&6 %b%&7 zu befreien!");
	    }
		// KABELBINDER
	    if((cfg.getString("Kabelbinder.Status")) == null)
	    {
	    	cfg.set("Kabelbinder.Status", "true");
	    }
	    if((cfg.getString("Kabelbinder.Item.ID")) == null)
	    {
	    	cfg.set("Kabelbinder.Item.ID", 287);
	    }
	    if((cfg.getString("Kabelbinder.Item.Display")) == null)
	    {
	    	cfg.set("Kabelbinder.Item.Display", "&8[&cKabelbinder&8]");
	    }
	    if((cfg.getString("Kabelbinder.Item.Lore")) == null)
	    {
	    	List<String> list1 = cfg.getStringList("Kabelbinder.Item.Lore");
	    	list1.add("&7- Fessel einen Spieler");
	    	cfg.set("Kabelbinder.Item.Lore", list1);
	    }
	    if((cfg.getString("Kabelbinder.Erhalten")) == null)
	    {
	    	cfg.set("Kabelbinder.Erhalten", "&8[&aKabelbinder&8]&7 Du hast &9Kabelbinder&7 erhalten! &8[&6Inventar&8]");
	    }
	    if((cfg.getString("Kabelbinder.PermissionsCRIMES")) == null)
	    {
	    	cfg.set("Kabelbinder.PermissionsCRIMES", "handcuff.crimes");
	    }
	    if((cfg.getString("Kabelbinder.PermissionsDenied.Status")) == null)
	    {
	    	cfg.set("Kabelbinder.PermissionsDenied.Status", "true");
	    }
	    if((cfg.getString("Kabelbinder.PermissionsDenied_Messagae")) == null)
	    {
	    	cfg.set("Kabelbinder.PermissionsDenied_Messagae", "&8[&aKabelbinder&8]&c Du hast hierfür keine Berechtigung");
	    }
	    if((cfg.getString("Kabelbinder.Festgesetzt")) == null)
	    {
	    	cfg.set("Kabelbinder.Festgesetzt", "&8[&aKabelbinder&8]&7 Du hast &6%b%&7 festgenommen.");
	    }
	    if((cfg.getString("Kabelbinder.Festgenommen")) == null)
	    {
	    	cfg.set("Kabelbinder.Festgenommen", "&8[&aKabelbinder&8]&7 Du wurdest von &a%p%&7 festgenommen.");
	    }
	    if((cfg.getString("Kabelbinder.Geloest.MSG")) == null)
	    {
	    	cfg.set("Kabelbinder.Geloest.MSG", "&8[&aKabelbinder&8]&7 Deine Kabelbinder haben sich gelöst!");
	    }
	    if((cfg.getString("Kabelbinder.Geloest.Time")) == null)
	    {
	    	cfg.set("Kabelbinder.Geloest.Time", 40);
	    }
	    if((cfg.getString("Kabelbinder.Already_Handcuffed")) == null)
	    {
	    	cfg.set("Kabelbinder.Already_Handcuffed", "&8[&cMeldung&8]&7 Der Spieler: &6%b%&7 ist bereits gefesselt.");
	    }
	    
	    // ALVATEC
	    if((cfg.getString("Alvatec.Status")) == null)
	    {
	    	cfg.set("Alvatec.Status", "true");
	    }
	    if((cfg.getString("Alvatec.Item.ID")) == null)
	    {
	    	cfg.set("Alvatec.Item.ID", 280);
	    }
	    if((cfg.getString("Alvatec.Item.Display")) == null)
	    {
	    	cfg.set("Alvatec.Item.Display", "&8[&aHandschellen&8]");
	    }
	    if((cfg.getString("Alvatec.Item.Lore")) == null)
	    {
	    	List<String> list2 = cfg.getStringList("Alvatec.Item.Lore");
	    	list2.add("&7- Fessel einen Spieler");
	    	cfg.set("Alvatec.Item.Lore", list2);
	    }
	    if((cfg.getString("Alvatec.Erhalten")) == null)
	    {
	    	cfg.set("Alvatec.Erhalten", "&8[&aAlvatec&8]&7 Du hast &9Alvatec&7 erhalten! &8[&6Inventar&8]");
	    }
	    if((cfg.getString("Alvatec.Geloest_Player")) == null)
	    {
	    	cfg.set("Alvatec.Geloest_Player", "&8[&aAlvatec&8]&7 Du hast &9%b%&7 entfesselt!");
	    }
	    if((cfg.getString("Alvatec.PermissionsCOPS")) == null)
	    {
	    	cfg.set("Alvatec.PermissionsCOPS", "handcuff.police");
	    }
	    if((cfg.getString("Alvatec.PermissionsDenied.Status")) == null)
	    {
	    	cfg.set("Alvatec.PermissionsDenied.Status", "true");
	    }
	    if((cfg.getString("Alvatec.PermissionsDenied_Message")) == null)
	    {
	    	cfg.set("Alvatec.PermissionsDenied_Message", "&8[&aAlvatec&8]&c Du hast hierfür keine Berechtigung");
	    }
	    if((cfg.getString("Alvatec.Festgesetzt")) == null)
	    {
	    	cfg.set("Alvatec.Festgesetzt", "&8[&aAlvatec&8]&7 Du hast &6%b%&7 festgenommen.");
	    }
	    if((cfg.getString("Alvatec.Festgenommen")) == null)
	    {
	    	cfg.set("Alvatec.Festgenommen", "&8[&aAlvatec&8]&7 Du wurdest von &a%p%&7 festgenommen.");
	    }
	    if((cfg.getString("Alvatec.Geloest.MSG")) == null)
	    {
	    	cfg.set("Alvatec.Geloest.MSG", "&8[&aAlvatec&8]&7 Deine Alvatec haben sich gelöst!");
	    }
	    if((cfg.getString("Alvatec.Geloest.Time")) == null)
	    {
	    	cfg.set("Alvatec.Geloest.Time", 60);
	    }
	   
	    
	    // The file is saved on every call, including when no key was missing.
	    try {
		cfg.save(file);
	    }catch (IOException e) {
			e.printStackTrace();
	    }
	    // loads from the saved file, so the repaired defaults must be written first
	    LoadFileMessages_STATS_NEW();
    	}
    	
    }
