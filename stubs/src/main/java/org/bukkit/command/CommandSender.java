// Stand-in for the Bukkit API of a Minecraft server, which can't be had here: only what Alvatec uses.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
