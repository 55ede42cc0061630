/*
 * Registers the alloying recipe type, paired by name with ModRecipeSerializers.ALLOYING.
 */
package com.fensafen.alloycraft.registry;

import com.fensafen.alloycraft.recipe.AlloyRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.f_256954_, "alloycraft");

    /**
     * The location given to RecipeType.simple repeats the namespace and registry name, so both
     * read alloycraft:alloying and must be changed together.
     */
    public static final RegistryObject<RecipeType<AlloyRecipe>> ALLOYING =
            RECIPE_TYPES.register("alloying",
                    () -> RecipeType.simple(new ResourceLocation("alloycraft", "alloying")));

    private ModRecipeTypes() {}
}
