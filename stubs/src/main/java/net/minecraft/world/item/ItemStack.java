// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    public final Item item;
    public final Map<String, Integer> enchantments = new LinkedHashMap<>();
    private int repairCost;

    public ItemStack(Item item) { this.item = item; }

    public static ItemStack parse(String text) {
        if (text.equals("-")) return EMPTY;
        String[] parts = text.split(":");
        ItemStack stack = new ItemStack(new Item(parts[0]));
        if (parts.length > 1) stack.repairCost = Integer.parseInt(parts[1]);
        if (parts.length > 2) for (String enchantment : parts[2].split(",")) stack.enchantments.put(enchantment, 1);
        return stack;
    }

    public boolean m_41619_() { return item == null; }

    public boolean m_150930_(Item item) { return item.equals(this.item); }

    public int m_41610_() { return repairCost; }

    public void setRepairCost(int repairCost) { this.repairCost = repairCost; }

    /**
     * Copies by printing and parsing, so enchantment levels come back as 1, while Minecraft's copy
     * keeps them.
     */
    public ItemStack copy() { return parse(toString()); }

    public String toString() {
        return m_41619_() ? "-" : item.id() + ":" + repairCost + (enchantments.isEmpty() ? "" : ":" + String.join(",", enchantments.keySet()));
    }
}
