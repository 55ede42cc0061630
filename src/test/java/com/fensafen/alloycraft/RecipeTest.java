/*
 * Loads the shipped copper_carbonide recipe from the recipe manager, writes it to a network buffer
 * with its serializer and reads a copy back. It then checks both copies the same way. Diamond as
 * base with copper as secondary matches, the swapped order does not, and the result, process ticks
 * and tier are unchanged.
 */
package com.fensafen.alloycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fensafen.alloycraft.recipe.AlloyRecipe;
import com.fensafen.alloycraft.recipe.TwoInputRecipeInput;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** The shipped recipe JSON loads through the serializer and crosses the network unchanged. */
class RecipeTest {

    @Test
    void shippedRecipeMatchesBaseThenSecondaryAndSurvivesTheNetwork() throws Exception {
        Level level = new Rig().game.level;
        AlloyRecipe recipe = (AlloyRecipe) level.m_7465_().m_44043_(new ResourceLocation("alloycraft", "copper_carbonide")).orElseThrow();
        FriendlyByteBuf buf = new FriendlyByteBuf();
        AlloyRecipe.Serializer serializer = (AlloyRecipe.Serializer) recipe.m_7707_();
        serializer.m_6178_(buf, recipe);
        ItemStack diamond = new ItemStack(Items.f_42415_);
        ItemStack copper = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("copper_ingot")));
        // The second entry is read from the buffer written just above, so the loop checks the
        // network copy exactly like the loaded one.
        for (AlloyRecipe r : new AlloyRecipe[] {recipe, serializer.m_8005_(recipe.m_6423_(), buf)}) {
            assertEquals("true false", r.m_5818_(new TwoInputRecipeInput(diamond, copper), level) + " "
                    + r.m_5818_(new TwoInputRecipeInput(copper, diamond), level));
            // The expected text is one copper carbonide ingot, 200 process ticks and tier 2.
            assertEquals("1 alloycraft:copper_carbonide_ingot 200 2", r.getResult() + " " + r.getProcessTicks() + " " + r.getTier());
        }
    }
}
