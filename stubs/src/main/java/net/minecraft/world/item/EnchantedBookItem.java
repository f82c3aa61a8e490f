// Stand-in for Minecraft's EnchantedBookItem.
package net.minecraft.world.item;

import java.util.Map;

public class EnchantedBookItem {
    /**
     * Returns the stack's own enchantments, while Minecraft reads a book's stored enchantments
     * separately.
     */
    public static Map<String, Integer> m_41163_(ItemStack stack) { return stack.enchantments; }
}
