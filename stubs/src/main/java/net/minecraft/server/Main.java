// Stand-in for Minecraft's server: loads the mod class named by its argument, then takes gamerule and anvil commands from standard input.
package net.minecraft.server;

import java.util.Scanner;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;

public class Main {
    private static final String ITEM = "[^: ]+(:\\d{1,9}(:[^: ]+)?)?";

    public static void main(String[] args) throws Exception {
        Class.forName(args[0]).getConstructor().newInstance();
        ServerLevel level = new ServerLevel();
        AnvilMenu anvil = new AnvilMenu(0, new Inventory(new Player(level)));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            String[] words = line.split(" ", 4);
            if (line.matches("gamerule \\S+ (true|false)") && level.m_46469_().set(words[1], words[2].equals("true"))) {
                System.out.println("Gamerule " + words[1] + " is now set to: " + words[2]);
            } else if (line.matches("anvil " + ITEM + "( " + ITEM + "( .+)?)?")) {
                anvil.f_39769_.put(0, ItemStack.parse(words[1]));
                anvil.f_39769_.put(1, ItemStack.parse(words.length > 2 ? words[2] : "-"));
                anvil.setItemName(words.length > 3 ? words[3] : null);
                ItemStack result = anvil.resultSlots.m_8020_(0);
                System.out.println(!result.m_41619_() ? "Enchantment Cost: " + anvil.getCost() + ", result " + result
                        + (result.name == null ? "" : " named " + result.name) : anvil.getCost() > 0 ? "Too Expensive!" : "No result");
            } else {
                System.out.println("Unknown or invalid command: " + line);
            }
        }
    }
}
