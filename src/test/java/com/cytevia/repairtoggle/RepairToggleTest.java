/*
 * Runs the mod against the stub game classes. Before each test the config file is deleted, the mod
 * is rebuilt so defaults are written and game rules registered, and a new server level is made.
 * The anvil helper turns two item specs and an optional name into cost and result text.
 */
package com.cytevia.repairtoggle;

import static org.junit.Assert.*;

import java.nio.file.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import org.junit.*;

public class RepairToggleTest {
    private final Path configFile = Path.of("config/repairtoggle-common.toml");
    private Level server;

    @Before
    public void load() throws Exception {
        Files.deleteIfExists(configFile);
        new RepairToggle();
        // The level must be made after the mod, since a level's GameRules copies only the defaults
        // registered so far.
        server = new ServerLevel();
    }

    /** Works "first second [new name]" in an anvil: "cost result", "-" for none. */
    private static String anvil(Level level, String items) {
        String[] words = items.split(" ", 3);
        AnvilMenu menu = new AnvilMenu(0, new Inventory(new Player(level)));
        menu.f_39769_.put(0, ItemStack.parse(words[0]));
        menu.f_39769_.put(1, ItemStack.parse(words[1]));
        menu.setItemName(words.length > 2 ? words[2] : null);
        return menu.getCost() + " " + menu.resultSlots.m_8020_(0);
    }

    private String anvil(String items) { return anvil(server, items); }

    @Test
    public void loadingWritesConfigAndRegistersGamerules() throws Exception {
        assertEquals("disableRepairPenaltyUnenchanted = false\ndisableRepairPenaltyEnchanted = false\nremoveTooExpensiveCap = false\n"
                + "customMaxCost = 40\nresetRepairCostOnCraft = false\nuseGamerules = true",
                Files.readString(configFile).replaceAll("#.*\n", "").trim());
        GameRules rules = server.m_46469_();
        assertFalse(rules.m_46207_(ModGameRules.DISABLE_REPAIR_PENALTY_UNENCHANTED) || rules.m_46207_(ModGameRules.DISABLE_REPAIR_PENALTY_ENCHANTED));
    }

    @Test
    public void unenchantedPenaltyOff() {
        server.m_46469_().set("disableRepairPenaltyUnenchanted", true);
        // With the rule on, the cost is 1 and the repair cost stays 7. The enchanted sword still
        // pays 7 + 3 + 1 = 11 and gets 7 * 2 + 1 = 15.
        assertEquals("1 sword:7", anvil("sword:7 sword:3"));
        assertEquals("11 sword:15:sharpness", anvil("sword:7:sharpness sword:3"));
    }

    @Test
    public void enchantedPenaltyOff() {
        server.m_46469_().set("disableRepairPenaltyEnchanted", true);
        assertEquals("1 sword:7:sharpness", anvil("sword:7:sharpness sword:3"));
        // A plain sword plus an enchanted book counts as enchanted. The stub anvil does not put
        // the book's enchantment on the result.
        assertEquals("1 sword:7", anvil("sword:7 enchanted_book:3:mending"));
        assertEquals("11 sword:15", anvil("sword:7 sword:3"));
    }

    @Test
    public void resetRepairCostOnCraft() {
        server.m_46469_().set("disableRepairPenaltyUnenchanted", true);
        Config.RESET_REPAIR_COST_ON_CRAFT.set(true);
        assertEquals("1 sword:0", anvil("sword:7 sword:3"));
        assertEquals("1 sword:0", anvil("sword:7 - Shiny"));
    }

    @Test
    public void tooExpensiveCapMoves() {
        Config.CUSTOM_MAX_COST.set(100);
        // 30 + 20 + 1 = 51 stays below 100, so a result exists, with repair cost 30 * 2 + 1 = 61.
        assertEquals("51 sword:61", anvil("sword:30 sword:20"));
        assertEquals("51 sword:50", anvil("sword:50 - Shiny"));
        // 50 + 49 + 1 = 100 equals the max and gives no result, as 10 + 9 + 1 = 20 does below with
        // a max of 20.
        assertEquals("100 -", anvil("sword:50 sword:49"));
        Config.CUSTOM_MAX_COST.set(20);
        assertEquals("20 -", anvil("sword:10 sword:9"));
        Config.REMOVE_TOO_EXPENSIVE_CAP.set(true);
        assertEquals("1201 sword:1201", anvil("sword:600 sword:600"));
    }

    @Test
    public void gamerulesDecideOnlyOnServerWhenEnabled() {
        Config.DISABLE_PENALTY_UNENCHANTED.set(true);
        assertEquals("11 sword:15", anvil("sword:7 sword:3"));
        // A plain Level is not a server level, so the config value decides. On the server the
        // default-off game rule wins until useGamerules is false.
        assertEquals("1 sword:7", anvil(new Level(), "sword:7 sword:3"));
        Config.USE_GAMERULES.set(false);
        assertEquals("1 sword:7", anvil("sword:7 sword:3"));
    }
}
