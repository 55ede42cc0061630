package com.fensafen.alloycraft.recipe;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/** The inputs of a two-input machine recipe: slot 0 the base, slot 1 the secondary. */
public class TwoInputRecipeInput extends SimpleContainer {

    public TwoInputRecipeInput(ItemStack base, ItemStack secondary) {
        super(base, secondary);
    }
}
