package com.cytevia.repairtoggle.mixin;

import com.cytevia.repairtoggle.Config;
import com.cytevia.repairtoggle.ModGameRules;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin extends ItemCombinerMenu {

    @Shadow @Final private DataSlot f_39002_;

    public AnvilMenuMixin(MenuType<?> pType, int pContainerId, Inventory pPlayerInventory, ContainerLevelAccess pAccess) {
        super(pType, pContainerId, pPlayerInventory, pAccess);
    }

    /**
     * Counts the operation as enchanted if the first input has enchantments, the second is an
     * enchanted book with stored enchantments, or the second has enchantments; an empty second
     * slot counts as unenchanted.
     */
    @Unique
    private boolean repairtoggle$isEnchantedOperation() {
        // Get the two input slots of the anvil
        ItemStack firstInput = this.f_39769_.m_8020_(0);
        ItemStack secondInput = this.f_39769_.m_8020_(1);

        // Check if first input has enchantments
        boolean firstInputEnchanted = !EnchantmentHelper.m_44831_(firstInput).isEmpty();

        // Check if second input is an enchanted book with stored enchantments
        boolean secondInputIsEnchantedBook = secondInput.m_150930_(Items.f_42690_)
                && !EnchantedBookItem.m_41163_(secondInput).isEmpty();

        // Check if second input has regular enchantments
        boolean secondInputEnchanted = !secondInput.m_41619_() && !EnchantmentHelper.m_44831_(secondInput).isEmpty();

        return firstInputEnchanted || secondInputIsEnchantedBook || secondInputEnchanted;
    }

    @Unique
    private boolean repairtoggle$shouldDisablePenalty() {
        boolean isEnchantedOperation = repairtoggle$isEnchantedOperation();
        boolean disableUnenchanted;
        boolean disableEnchanted;

        // If gamerules are enabled and we're on the server, use gamerule values
        if (Config.USE_GAMERULES.get() && this.f_39771_.m_9236_() instanceof ServerLevel serverLevel) {
            disableUnenchanted = serverLevel.m_46469_().m_46207_(ModGameRules.DISABLE_REPAIR_PENALTY_UNENCHANTED);
            disableEnchanted = serverLevel.m_46469_().m_46207_(ModGameRules.DISABLE_REPAIR_PENALTY_ENCHANTED);
        } else {
            // Otherwise use config values
            disableUnenchanted = Config.DISABLE_PENALTY_UNENCHANTED.get();
            disableEnchanted = Config.DISABLE_PENALTY_ENCHANTED.get();
        }

        // Only one toggle applies per operation, chosen by whether any input is enchanted.
        return isEnchantedOperation ? disableEnchanted : disableUnenchanted;
    }

    @Unique
    private int repairtoggle$getEffectiveMaxCost() {
        if (Config.REMOVE_TOO_EXPENSIVE_CAP.get()) {
            // Integer.MAX_VALUE means no real cost can reach the cap, so nothing is blocked.
            return Integer.MAX_VALUE;
        }
        return Config.CUSTOM_MAX_COST.get();
    }

    // Intercept the first getBaseRepairCost() call (for input slot)
    @WrapOperation(method = "createResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;getBaseRepairCost()I", ordinal = 0))
    private int repairtoggle$wrapInputRepairCost(ItemStack stack, Operation<Integer> original) {
        // Reporting 0 drops this input's prior work penalty from the cost shown to the player.
        if (repairtoggle$shouldDisablePenalty()) {
            return 0; // Always return 0 when penalty is disabled
        }
        return original.call(stack);
    }

    // Intercept the second getBaseRepairCost() call (for material slot)
    @WrapOperation(method = "createResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;getBaseRepairCost()I", ordinal = 1))
    private int repairtoggle$wrapMaterialRepairCost(ItemStack stack, Operation<Integer> original) {
        if (repairtoggle$shouldDisablePenalty()) {
            return 0; // Always return 0 when penalty is disabled
        }
        return original.call(stack);
    }

    // Intercept calculateIncreasedRepairCost calls
    @WrapOperation(method = "createResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/AnvilMenu;calculateIncreasedRepairCost(I)I"))
    private int repairtoggle$wrapCalculateIncreasedRepairCost(int originalCost, Operation<Integer> original) {
        // With the penalty off, the result keeps the incoming cost or, when reset is enabled, gets
        // 0 instead of the increased value.
        if (repairtoggle$shouldDisablePenalty()) {
            if (Config.RESET_REPAIR_COST_ON_CRAFT.get()) {
                return 0; // Reset completely
            }
            return originalCost; // Don't increment, keep original cost
        }
        return original.call(originalCost);
    }

    // Handle the base repair cost reads used for the result
    @WrapOperation(method = "createResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;getBaseRepairCost()I", ordinal = 2))
    private int repairtoggle$wrapResultInputBaseCost(ItemStack stack, Operation<Integer> original) {
        // Without reset the original read passes through, so the result keeps its existing base
        // cost.
        if (repairtoggle$shouldDisablePenalty()) {
            if (Config.RESET_REPAIR_COST_ON_CRAFT.get()) {
                return 0; // Force to 0 so it doesn't increase
            }
        }
        return original.call(stack);
    }

    @WrapOperation(method = "createResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;getBaseRepairCost()I", ordinal = 3))
    private int repairtoggle$wrapResultMaterialBaseCost(ItemStack stack, Operation<Integer> original) {
        if (repairtoggle$shouldDisablePenalty()) {
            if (Config.RESET_REPAIR_COST_ON_CRAFT.get()) {
                return 0; // Force to 0 so it doesn't increase
            }
        }
        return original.call(stack);
    }

    // Modify the custom name cost cap check - ordinal 0 for the first DataSlot.get() call
    @ModifyExpressionValue(method = "createResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/DataSlot;get()I", ordinal = 0))
    private int repairtoggle$modifyRenameCostCap(int originalCost) {
        int effectiveMaxCost = repairtoggle$getEffectiveMaxCost();

        // A cap of exactly 40 matches the vanilla limit, so the rename check is left alone.
        if (effectiveMaxCost == 40) {
            // Using vanilla cap, don't modify
            return originalCost;
        }

        // If cost is at least 40 but under our custom max, report 0 so the vanilla cap check doesn't apply
        if (originalCost >= 40 && originalCost < effectiveMaxCost) {
            return 0;
        }

        // If cost is at or over our custom cap, set it to 40 (vanilla too expensive behavior)
        if (originalCost >= effectiveMaxCost) {
            return 40;
        }

        return originalCost;
    }

    // Modify the "too expensive" check - ordinal 1 for the second DataSlot.get() call
    @ModifyExpressionValue(method = "createResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/DataSlot;get()I", ordinal = 1))
    private int repairtoggle$modifyTooExpensiveCheck(int originalCost) {
        int effectiveMaxCost = repairtoggle$getEffectiveMaxCost();

        // If cost is at least 40 but under our custom max, set it to 0 (allow the repair)
        if (originalCost >= 40 && originalCost < effectiveMaxCost) {
            return 0;
        }

        // If our custom cap is lower than 40 and we exceed it, cap at 40 (show "too expensive")
        if (effectiveMaxCost < 40 && originalCost >= effectiveMaxCost) {
            return 40;
        }

        return originalCost;
    }
}
