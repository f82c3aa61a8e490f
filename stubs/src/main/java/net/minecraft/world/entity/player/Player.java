// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

/**
 * Concrete here; Minecraft's Player is abstract.
 */
public class Player {
    private final Level level;

    public Player(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
}
