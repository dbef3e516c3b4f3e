// Stand-in for the Bukkit API of a Minecraft server, which can't be had here: only what Alvatec uses.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
