/*
 * Defines a two-ingredient machine recipe and its serializer. The JSON reader and the network
 * reader both build the same constructor arguments, keeping ingredients in the order listed.
 * Matching then reads the ingredient at index 0 as the secondary and index 1 as the base.
 * processTicks and tier travel with the recipe, but tier plays no part in matching.
 */
package com.fensafen.alloycraft.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fensafen.alloycraft.registry.ModRecipeSerializers;
import com.fensafen.alloycraft.registry.ModRecipeTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

/**
 * Two-input machine recipe, matched against the base input (slot 0) and the
 * secondary input (slot 1).
 */
public class AlloyRecipe extends AbstractMachineRecipe<TwoInputRecipeInput> {

    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final int tier;

    public AlloyRecipe(ResourceLocation id, List<Ingredient> ingredients,
                       ItemStack result, int processTicks, int tier) {
        super(result, processTicks);
        this.id = id;
        // A fresh list receives the given ingredients, so later changes to the caller's list don't
        // reach the recipe.
        this.ingredients = NonNullList.m_122779_();
        this.ingredients.addAll(ingredients);
        this.tier = tier;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    public int getTier() {
        return tier;
    }

    @Override
    public boolean m_5818_(TwoInputRecipeInput inv, Level level) {
        ItemStack base = inv.m_8020_(0);
        ItemStack secondary = inv.m_8020_(1);
        // If either slot's stack reports m_41619_(), the match fails before any ingredient is
        // tested.
        if (base.m_41619_() || secondary.m_41619_()) {
            return false;
        }
        // Ingredient order: secondary first, then base.
        Ingredient secondaryIng = ingredients.get(0);
        // Needs at least two ingredients; entries past index 1 are ignored here.
        Ingredient baseIng = ingredients.get(1);
        return baseIng.test(base) && secondaryIng.test(secondary);
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.ALLOYING.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.ALLOYING.get();
    }

    public static class Serializer implements RecipeSerializer<AlloyRecipe> {
        @Override
        public AlloyRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Array order is kept, so the JSON must list the secondary ingredient before the base
            // one.
            JsonArray ingArray = GsonHelper.m_13933_(json, "ingredients");
            List<Ingredient> ingredients = new ArrayList<>();
            for (JsonElement element : ingArray) {
                ingredients.add(Ingredient.m_43917_(element));
            }
            ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
            // Defaults are 200 ticks when processTicks is absent and tier 1 when tier is absent.
            int processTicks = GsonHelper.m_13824_(json, "processTicks", 200);
            int tier = GsonHelper.m_13824_(json, "tier", 1);
            return new AlloyRecipe(id, ingredients, result, processTicks, tier);
        }

        @Override
        public AlloyRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Reads fields in the exact order m_6178_ writes them: count, each ingredient, result,
            // processTicks, tier; a change on one side must be mirrored on the other.
            int count = buf.m_130242_();
            Ingredient[] ingredients = new Ingredient[count];
            for (int i = 0; i < count; i++) {
                ingredients[i] = Ingredient.m_43940_(buf);
            }
            ItemStack result = buf.m_130267_();
            int processTicks = buf.m_130242_();
            int tier = buf.m_130242_();
            return new AlloyRecipe(id, List.of(ingredients), result, processTicks, tier);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, AlloyRecipe recipe) {
            // For a two-ingredient recipe with default values this writes 2, both ingredients, the
            // result stack, 200 and 1.
            buf.m_130130_(recipe.ingredients.size());
            for (Ingredient ingredient : recipe.ingredients) {
                ingredient.m_43923_(buf);
            }
            buf.m_130055_(recipe.result);
            buf.m_130130_(recipe.processTicks);
            buf.m_130130_(recipe.tier);
        }
    }
}
