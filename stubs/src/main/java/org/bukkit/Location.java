// Stand-in for the Bukkit API of a Minecraft server, which can't be had here: only what Alvatec uses.
package org.bukkit;

/** Can't be changed, so handing out the same one is as safe as Bukkit's copy. */
public class Location {
    private final World world;
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double distance(Location o) {
        return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
    }

    @Override
    public String toString() {
        return number(x) + " " + number(y) + " " + number(z) + " in " + world.getName();
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
