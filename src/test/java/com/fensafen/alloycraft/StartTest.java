package com.fensafen.alloycraft;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fensafen.alloycraft.alloy.Alloys;
import com.fensafen.alloycraft.block.AdvancedMixerBlock;
import com.fensafen.alloycraft.block.BasicMixerBlock;
import com.fensafen.alloycraft.recipe.AlloyRecipe;
import com.fensafen.alloycraft.registry.ModItems;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

/** The game loads the mod, which registers its content, alloy items and creative tab. */
class StartTest {

    @Test
    void bootRegistersEverythingTheModOffers() throws Exception {
        // Building a Rig starts the game, which loads the mod.
        new Rig();
        ResourceLocation basic = new ResourceLocation("alloycraft", "basic_mixer");
        ResourceLocation advanced = new ResourceLocation("alloycraft", "advanced_mixer");
        ResourceLocation alloying = new ResourceLocation("alloycraft", "alloying");
        // f_256975_ holds the blocks and f_257033_ the items, each looked up by the same two ids.
        assertInstanceOf(BasicMixerBlock.class, f_256975_.m_7745_(basic));
        assertInstanceOf(AdvancedMixerBlock.class, f_256975_.m_7745_(advanced));
        assertInstanceOf(BlockItem.class, f_257033_.m_7745_(basic));
        assertInstanceOf(BlockItem.class, f_257033_.m_7745_(advanced));
        // Counts every alloycraft item except block items, which leaves out the two mixers.
        assertEquals(120, StreamSupport.stream(f_257033_.spliterator(), false).filter(item -> !(item instanceof BlockItem)
                && f_257033_.m_7981_(item).m_135827_().equals("alloycraft")).count());
        // f_257049_ has a block entity type under each mixer's id.
        assertNotNull(f_257049_.m_7745_(basic));
        assertNotNull(f_257049_.m_7745_(advanced));
        assertNotNull(f_256990_.m_7745_(alloying));
        assertInstanceOf(AlloyRecipe.Serializer.class, f_256769_.m_7745_(alloying));
        // The creative tab is registered under the mod's own name.
        assertNotNull(f_279662_.m_7745_(new ResourceLocation("alloycraft", "alloycraft")));
        assertSame(AlloyCraftConfig.SPEC, ModLoadingContext.get().getActiveContainer().configs.get(ModConfig.Type.SERVER).getSpec());
        // Client setup bound the mixer screen to the mixer menu.
        assertNotNull(MenuScreens.getScreenFactory(f_256818_.m_7745_(new ResourceLocation("alloycraft", "mixer")),
                Minecraft.m_91087_(), 0, null).orElse(null));
    }

    @Test
    void toolsTakeTheirAlloysStatsAndOnlyTheirOwnIngotRepairsThem() throws Exception {
        new Rig();
        Tier tier = ((TieredItem) ModItems.toolOf(Alloys.CHEAP_DIAMOND, "axe")).m_43314_();
        // Harvest level 3 comes from the harvestLevel column, not from the recipe tier 1.
        assertEquals(List.of(700, 7.5f, 2.0f, 3, 10),
                List.of(tier.m_6609_(), tier.m_6624_(), tier.m_6631_(), tier.m_6604_(), tier.m_6601_()));
        // The repair ingredient accepts the tool's own alloy ingot and no other alloy's.
        assertTrue(tier.m_6282_().test(new ItemStack(ModItems.ingotOf(Alloys.CHEAP_DIAMOND))));
        assertFalse(tier.m_6282_().test(new ItemStack(ModItems.ingotOf(Alloys.CHEAP_IRON))));
        assertEquals("alloycraft:cheap_diamond", ModItems.ingotOf(Alloys.CHEAP_DIAMOND).toString());
    }

    @Test
    void creativeTabListsBothMixersThenEachAlloysIngotAndFiveTools() throws Exception {
        // The tab command prints the tab's name, its icon and then every entry, separated by
        // commas.
        String tab = new Rig().run("tab").strip();
        assertTrue(tab.startsWith("AlloyCraft (icon alloycraft:cheap_iron_ingot): alloycraft:basic_mixer, alloycraft:advanced_mixer, "
                + "alloycraft:cheap_iron_ingot, alloycraft:cheap_iron_sword, alloycraft:cheap_iron_pickaxe, alloycraft:cheap_iron_axe, "
                + "alloycraft:cheap_iron_shovel, alloycraft:cheap_iron_hoe, alloycraft:cheap_gold_ingot, "), tab);
        // Two mixers plus 120 alloy items. At one ingot and five tools per alloy, that is 20
        // alloys.
        assertEquals(122, tab.split(", ").length);
        assertTrue(tab.endsWith("alloycraft:diamondite_hoe"));
    }
}
