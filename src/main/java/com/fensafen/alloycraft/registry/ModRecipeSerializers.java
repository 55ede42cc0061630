/*
 * Registers the alloying recipe serializer; the constructor reference acts as the supplier, so one
 * AlloyRecipe.Serializer is created when the register fires. Its name matches
 * ModRecipeTypes.ALLOYING.
 */
package com.fensafen.alloycraft.registry;

import com.fensafen.alloycraft.recipe.AlloyRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.f_256764_, "alloycraft");

    public static final RegistryObject<RecipeSerializer<AlloyRecipe>> ALLOYING =
            RECIPE_SERIALIZERS.register("alloying", AlloyRecipe.Serializer::new);

    private ModRecipeSerializers() {}
}
