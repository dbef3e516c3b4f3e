// Stand-in for the Bukkit API of a Minecraft server, which can't be had here: only what Alvatec uses.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private int held;

    /**
     * Bukkit merges stacks and returns what didn't fit; this stub only fills empty slots, silently
     * dropping extras.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            if (item == null) {
                throw new IllegalArgumentException("Item cannot be null");
            }
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) {
                    slots[i] = item;
                    break;
                }
            }
        }
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public int getSize() {
        return slots.length;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot must be 0 to 8");
        }
        held = slot;
    }

    public ItemStack getItemInHand() {
        return slots[held];
    }

    public void setItemInHand(ItemStack item) {
        slots[held] = item;
    }
}
