// Stand-in for Minecraft's AnvilMenu, with plain rules of its own.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class AnvilMenu extends ItemCombinerMenu {
    private final DataSlot f_39002_ = new DataSlot();
    private String itemName;

    public AnvilMenu(int containerId, Inventory inventory) { super(null, containerId, inventory, null); }

    public static int m_39025_(int cost) { return cost * 2 + 1; }

    public int getCost() { return f_39002_.m_6501_(); }

    public void setItemName(String name) {
        itemName = name;
        m_6640_();
    }

    public void m_6640_() {
        ItemStack first = f_39769_.m_8020_(0), second = f_39769_.m_8020_(1);
        boolean renameOnly = second.m_41619_(), nothingToDo = first.m_41619_() || renameOnly && itemName == null;
        ItemStack result = nothingToDo ? ItemStack.EMPTY : first.copy();
        // Cost here is both repair costs plus one, ignoring enchantments, durability and item
        // match, which Minecraft's anvil weighs.
        f_39002_.m_6422_(nothingToDo ? 0 : first.m_41610_() + second.m_41610_() + 1);
        if (renameOnly && f_39002_.m_6501_() >= 40) f_39002_.m_6422_(39);
        if (f_39002_.m_6501_() >= 40) result = ItemStack.EMPTY;
        if (!result.m_41619_()) {
            int priorWork = Math.max(result.m_41610_(), second.m_41610_());
            result.setRepairCost(renameOnly ? priorWork : m_39025_(priorWork));
        }
        resultSlots.put(0, result);
    }
}
