/*
 * Registers one creative tab whose icon is the CHEAP_IRON ingot and whose contents are the two
 * mixer blocks plus every alloy's ingot and tools, in a fixed order.
 */
package com.fensafen.alloycraft.registry;

import com.fensafen.alloycraft.alloy.Alloys;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "alloycraft");

    public static final RegistryObject<CreativeModeTab> ALLOYCRAFT = TABS.register("alloycraft",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.alloycraft"))
                    .m_257737_(() -> new ItemStack(ModItems.ingotOf(Alloys.CHEAP_IRON)))
                    .m_257501_((params, output) -> {
                        // Mixers come first; then, for each alloy in Alloys.values() order, its
                        // ingot followed by its tools in TOOL_TYPES order, so three alloys would
                        // give 2 + 3 × 6 = 20 entries.
                        output.m_246326_(ModBlocks.BASIC_MIXER.get());
                        output.m_246326_(ModBlocks.ADVANCED_MIXER.get());
                        for (Alloys alloy : Alloys.values()) {
                            output.m_246326_(ModItems.ingotOf(alloy));
                            // Each name must be a key in ModItems' tool map, or toolOf throws.
                            for (String tool : ModItems.TOOL_TYPES) {
                                output.m_246326_(ModItems.toolOf(alloy, tool));
                            }
                        }
                    })
                    .m_257652_());

    private ModCreativeTabs() {}
}
