/*
 * Declares the settings that govern anvil costs: whether the prior work penalty is dropped, split
 * by enchanted and unenchanted items, how high a cost may go before it is blocked, and whether
 * game rules take precedence over the file's two penalty toggles. Every entry is defined in turn
 * on one shared builder, and SPEC is built from that builder only after all of them, so it
 * contains each one.
 */
package com.cytevia.repairtoggle;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    /**
     * Static fields initialize top to bottom, so every define call below registers on this builder
     * before SPEC is built.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue DISABLE_PENALTY_UNENCHANTED = BUILDER
            .comment("When true, removes the prior work penalty for unenchanted items (repairs/renaming)")
            .define("disableRepairPenaltyUnenchanted", false);

    public static final ForgeConfigSpec.BooleanValue DISABLE_PENALTY_ENCHANTED = BUILDER
            .comment("When true, removes the prior work penalty for enchanted items (combining enchantments, repairing enchanted gear)")
            .define("disableRepairPenaltyEnchanted", false);

    public static final ForgeConfigSpec.BooleanValue REMOVE_TOO_EXPENSIVE_CAP = BUILDER
            .comment("When true, removes the 'Too Expensive!' 40-level cap entirely (items will still cost XP, but won't be blocked)")
            .define("removeTooExpensiveCap", false);

    /**
     * The accepted range is 1 to 1000, and the default of 40 matches the vanilla cap.
     */
    public static final ForgeConfigSpec.IntValue CUSTOM_MAX_COST = BUILDER
            .comment("Custom maximum anvil cost cap (only used if removeTooExpensiveCap is false, set to 40 for vanilla)")
            .defineInRange("customMaxCost", 40, 1, 1000);

    public static final ForgeConfigSpec.BooleanValue RESET_REPAIR_COST_ON_CRAFT = BUILDER
            .comment("When true, resets the repair cost (prior work penalty) completely instead of just not incrementing it")
            .define("resetRepairCostOnCraft", false);

    public static final ForgeConfigSpec.BooleanValue USE_GAMERULES = BUILDER
            .comment("When true, gamerule values override config values for the two main toggles (disableRepairPenaltyUnenchanted/Enchanted)")
            .define("useGamerules", true);

    static final ForgeConfigSpec SPEC = BUILDER.build();
}
