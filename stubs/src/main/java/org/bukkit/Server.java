// Stand-in for a Minecraft server, which can't be had here: it loads the plug-in that plugin.yml names
// and lets a person play the players' and the console's parts by typed lines, one action a line (README).
package org.bukkit;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Server {
    private record Task(long due, long order, Runnable runnable) {
    }

    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final PriorityQueue<Task> tasks = new PriorityQueue<>(Comparator.comparingLong(Task::due).thenComparingLong(Task::order));
    private final CommandSender console = this::print;
    private final Plugin plugin;
    private long tick, scheduled;

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Server server = new Server(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            server.handle(line);
        }
    }

    /** Loads the plug-in from plugin.yml on the classpath, gives it its commands and enables it. */
    public Server(PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.server = this;
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), UTF_8));
        for (String name : description.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name.toLowerCase(), new PluginCommand(name));
        }
        plugin = (Plugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        try {
            plugin.onEnable();
        } catch (RuntimeException e) {
            log("Error occurred while enabling " + description.getString("name"), e);
        }
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * Looks up only the exact name, ignoring case; Bukkit's getPlayer also accepts the start of an
     * online player's name.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public void schedule(Runnable runnable, long delay) {
        tasks.add(new Task(tick + delay, scheduled++, runnable));
    }

    /** Prints a message without its colour codes. */
    public void print(String message) {
        out.println(message.replaceAll("§.", ""));
    }

    public void log(String what, Throwable e) {
        out.println("[SEVERE] " + what);
        e.printStackTrace(out);
    }

    /** Carries out one typed line; all it prints goes to this server's output. */
    public void handle(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "" -> { }
                case "join" -> join(w[1], w.length > 2 ? w[2] : "world");
                case "perm" -> player(w[1]).addPermission(w[2]);
                case "hold" -> player(w[1]).getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
                case "inv" -> inventory(player(w[1]));
                case "hit" -> damage(player(w[1]), player(w[2]));
                case "shoot" -> damage(switch (w[3]) {
                    case "arrow" -> new Arrow(player(w[1]));
                    case "snowball" -> new Snowball(player(w[1]));
                    default -> throw new IllegalArgumentException("Shoot an arrow or a snowball");
                }, player(w[2]));
                case "move" -> move(player(w[1]), w);
                case "wait" -> runTasksUntil(tick + Math.round(Double.parseDouble(w[1]) * 20));
                case "quit" -> quit(player(w[1]));
                default -> {
                    if (w.length > 1 && w[1].startsWith("/")) {
                        command(player(w[0]), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
                    } else {
                        command(console, w[0].replaceFirst("^/", ""), Arrays.copyOfRange(w, 1, w.length));
                    }
                }
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            out.println("Malformed line: " + line);
        } catch (IllegalArgumentException e) {
            out.println(e.getMessage());
        }
    }

    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private World world(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    private void join(String name, String world) {
        if (getPlayer(name) != null) {
            throw new IllegalArgumentException(name + " is already online");
        }
        players.put(name.toLowerCase(), new Player(name, new Location(world(world), 0, 0, 0)));
        out.println(name + " joined the game");
    }

    private void command(CommandSender sender, String label, String[] args) {
        PluginCommand command = getPluginCommand(label);
        if (command == null) {
            throw new IllegalArgumentException("Unknown command: " + label);
        }
        try {
            command.execute(sender, label, args);
        } catch (RuntimeException e) {
            log("Unhandled exception executing command '" + label + "'", e);
        }
    }

    private void inventory(Player player) {
        boolean empty = true;
        for (int i = 0; i < player.getInventory().getSize(); i++) {
            ItemStack item = player.getInventory().getItem(i);
            if (item != null) {
                print(player.getName() + "'s slot " + i + ": " + item.getItemMeta().getDisplayName());
                empty = false;
            }
        }
        if (empty) {
            out.println(player.getName() + "'s inventory is empty");
        }
    }

    private void damage(Entity damager, Player victim) {
        // Every hit deals a fixed 1.0 damage and takes no health from the victim, whereas Bukkit
        // derives the amount from the attack and applies it.
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, 1.0);
        pluginManager.callEvent(event);
        out.println(event.isCancelled() ? "hit cancelled" : victim.getName() + " takes " + event.getDamage() + " damage");
    }

    /** During the event the player still stands where he was, as on a Bukkit server. */
    private void move(Player player, String[] w) {
        Location from = player.getLocation();
        World world = w.length > 5 ? world(w[5]) : from.getWorld();
        PlayerMoveEvent event = new PlayerMoveEvent(player, from,
                new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
        pluginManager.callEvent(event);
        // Unlike Bukkit, where cancelling a PlayerMoveEvent keeps the player at the from location,
        // only a handler's teleport stops him from reaching the event's destination here.
        if (player.getLocation() == event.getFrom()) { // no handler teleported him
            player.teleport(event.getTo());
        }
        out.println(player.getName() + " stands at " + player.getLocation());
    }

    private void runTasksUntil(long until) {
        while (!tasks.isEmpty() && tasks.peek().due() <= until) {
            Task task = tasks.poll();
            tick = task.due();
            try {
                task.runnable().run();
            } catch (RuntimeException e) {
                log("A task of the plug-in threw an exception", e);
            }
        }
        tick = until;
    }

    private void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName().toLowerCase());
        out.println(player.getName() + " left the game");
    }
}
