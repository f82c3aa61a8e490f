// Stand-in for Minecraft's server: loads the mod class named by its argument, then takes commands.
package net.minecraft.server;

import java.util.Scanner;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;

public class Main {
    public static void main(String[] args) throws Exception {
        // Here the first argument names a mod class to construct, while Minecraft's server reads
        // its arguments as launch options.
        Class.forName(args[0]).getConstructor().newInstance();
        ServerLevel level = new ServerLevel();
        AnvilMenu anvil = new AnvilMenu(0, new Inventory(new Player(level)));
        String item = "[^: ]+(:\\d{1,9}(:[^: ]+)?)?";
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine(), reply = "Unknown command: " + line;
            String[] words = line.split(" ", 4);
            if (line.matches("gamerule \\S+ (true|false)") && level.m_46469_().set(words[1], words[2].equals("true"))) {
                reply = "Gamerule " + words[1] + " is now set to: " + words[2];
            } else if (line.matches("anvil " + item + "( " + item + "( .+)?)?")) {
                anvil.f_39769_.put(0, ItemStack.parse(words[1]));
                anvil.f_39769_.put(1, ItemStack.parse(words.length > 2 ? words[2] : "-"));
                anvil.setItemName(words.length > 3 ? words[3] : null);
                ItemStack result = anvil.resultSlots.m_8020_(0);
                reply = result.m_41619_() ? anvil.getCost() > 0 ? "Too Expensive!" : "No result"
                        : "Enchantment Cost: " + anvil.getCost() + ", result " + result;
            }
            System.out.println(reply);
        }
    }
}
