/*
 * Holds keys for two boolean game rules, one per penalty toggle, created by register() from a
 * name, the MISC category and a boolean value built with false.
 */
package com.cytevia.repairtoggle;

import net.minecraft.world.level.GameRules;

public class ModGameRules {
    /**
     * Both keys stay null until register() has run, so it must be called before any code looks
     * them up.
     */
    public static GameRules.Key<GameRules.BooleanValue> DISABLE_REPAIR_PENALTY_UNENCHANTED;
    public static GameRules.Key<GameRules.BooleanValue> DISABLE_REPAIR_PENALTY_ENCHANTED;

    public static void register() {
        DISABLE_REPAIR_PENALTY_UNENCHANTED = GameRules.m_46189_(
                "disableRepairPenaltyUnenchanted",
                GameRules.Category.MISC,
                GameRules.BooleanValue.m_46250_(false)
        );

        DISABLE_REPAIR_PENALTY_ENCHANTED = GameRules.m_46189_(
                "disableRepairPenaltyEnchanted",
                GameRules.Category.MISC,
                GameRules.BooleanValue.m_46250_(false)
        );
    }
}
