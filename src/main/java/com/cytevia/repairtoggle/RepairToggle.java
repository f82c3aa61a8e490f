/*
 * Mod entry point: constructing it registers the common config spec, stored as
 * config/repairtoggle-common.toml, and then the game rules from ModGameRules.
 */
package com.cytevia.repairtoggle;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(RepairToggle.MOD_ID)
public class RepairToggle {
    public static final String MOD_ID = "repairtoggle";

    public RepairToggle() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModGameRules.register();
    }
}
