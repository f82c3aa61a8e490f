// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /**
     * Keys are names here, not Enchantment objects as in Minecraft.
     */
    public static Map<String, Integer> m_44831_(ItemStack stack) { return stack.enchantments; }
}
