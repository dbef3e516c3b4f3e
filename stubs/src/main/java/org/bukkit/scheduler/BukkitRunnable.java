// Stand-in for the Bukkit API of a Minecraft server, which can't be had here: only what Alvatec uses.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /** The server runs this task that many ticks later, 20 ticks a second. */
    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.getServer().schedule(this, delay);
    }
}
