/*
 * Builds the mod when Forge loads it. Each deferred register is bound to the mod event bus, so its
 * blocks, items, block entities, menus, recipe types, serializers and creative tab are created
 * when that bus fires registration. Then the server config is registered with the active mod
 * container. Two listeners are also added to the same bus, one for data generation and one for
 * client setup.
 */
package com.fensafen.alloycraft;

import com.fensafen.alloycraft.datagen.AlloyCraftDataGen;
import com.fensafen.alloycraft.event.ClientEvents;
import com.fensafen.alloycraft.registry.ModBlockEntities;
import com.fensafen.alloycraft.registry.ModBlocks;
import com.fensafen.alloycraft.registry.ModCreativeTabs;
import com.fensafen.alloycraft.registry.ModItems;
import com.fensafen.alloycraft.registry.ModMenuTypes;
import com.fensafen.alloycraft.registry.ModRecipeSerializers;
import com.fensafen.alloycraft.registry.ModRecipeTypes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod's entry point: hooks every registry, the server config and the setup listeners to the mod bus. */
@Mod("alloycraft")
public class AlloyCraft {

    public AlloyCraft() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.BLOCK_ITEMS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModRecipeTypes.RECIPE_TYPES.register(modEventBus);
        ModRecipeSerializers.RECIPE_SERIALIZERS.register(modEventBus);
        ModCreativeTabs.TABS.register(modEventBus);
        // StartTest checks that this leaves AlloyCraftConfig.SPEC as the container's SERVER
        // config, and ConfigTest sees its values read from serverconfig/alloycraft-server.toml.
        AlloyCraftConfig.register(ModLoadingContext.get().getActiveContainer());
        modEventBus.addListener(AlloyCraftDataGen::gatherData);
        // StartTest relies on this setup to bind the mixer screen to the mixer menu type.
        modEventBus.addListener(ClientEvents::onClientSetup);
    }
}
