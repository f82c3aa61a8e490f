// Stand-in for Minecraft's ItemCombinerMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;

public abstract class ItemCombinerMenu {
    public final Container f_39769_ = new Container(), resultSlots = new Container();
    public final Player f_39771_;

    /**
     * Only the player is kept, while Minecraft's menu also keeps the access.
     */
    public ItemCombinerMenu(MenuType<?> type, int containerId, Inventory inventory, ContainerLevelAccess access) { f_39771_ = inventory.player(); }

    public abstract void m_6640_();
}
