// Stand-in for the Bukkit API of a Minecraft server, which can't be had here: only what Alvatec uses.
package org.bukkit.plugin;

public interface Plugin {
    void onEnable();
}
