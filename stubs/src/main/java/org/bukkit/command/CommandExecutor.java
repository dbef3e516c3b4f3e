// Stand-in for the Bukkit API of a Minecraft server, which can't be had here: only what Alvatec uses.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
