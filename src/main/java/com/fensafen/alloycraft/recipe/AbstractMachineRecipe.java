/*
 * Base for machine recipes that hold a fixed result stack and a tick count; subclasses supply
 * matching, id, type and serializer.
 */
package com.fensafen.alloycraft.recipe;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

/**
 * Shared base for AlloyCraft machine recipes: a fixed result and a processing time.
 */
public abstract class AbstractMachineRecipe<I extends Container> implements Recipe<I> {

    protected final ItemStack result;
    protected final int processTicks;

    protected AbstractMachineRecipe(ItemStack result, int processTicks) {
        this.result = result;
        this.processTicks = processTicks;
    }

    public int getProcessTicks() {
        return processTicks;
    }

    public ItemStack getResult() {
        // Returns an m_41777_ copy so callers can change the stack without altering the stored
        // result; m_5874_ and m_8043_ do the same.
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts any grid size.
        return true;
    }

    @Override
    public ItemStack m_5874_(I container, RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    @Override
    public boolean m_5598_() {
        return true;
    }
}
