// Stand-in for the Bukkit API of a Minecraft server, which can't be had here: only what Alvatec uses.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final int typeId;
    private ItemMeta meta;

    public ItemStack(int typeId) {
        this.typeId = typeId;
    }

    /** Null for air (type 0), which holds no meta. */
    public ItemMeta getItemMeta() {
        if (meta == null && typeId != 0) {
            meta = new ItemMeta();
        }
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }
}
