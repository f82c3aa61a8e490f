// Stand-in for Minecraft's Container.
package net.minecraft.world;

import java.util.HashMap;
import net.minecraft.world.item.ItemStack;

/**
 * This is a HashMap class here, while Minecraft's Container is an interface.
 */
public class Container extends HashMap<Integer, ItemStack> {
    public ItemStack m_8020_(int slot) { return getOrDefault(slot, ItemStack.EMPTY); }
}
