/*
 * Adds one block-entity type per mixer block to a deferred register in the alloycraft namespace.
 * Each supplier runs only when the register fires and then resolves its block through ModBlocks,
 * so those block entries must already be registered by then.
 */
package com.fensafen.alloycraft.registry;

import com.fensafen.alloycraft.blockentity.MixerBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.f_256922_, "alloycraft");

    /**
     * Built by MixerBlockEntity::basic and bound to the basic mixer block only; ADVANCED_MIXER
     * mirrors this with its own factory and its own block.
     */
    public static final RegistryObject<BlockEntityType<MixerBlockEntity>> BASIC_MIXER =
            BLOCK_ENTITIES.register("basic_mixer",
                    () -> BlockEntityType.Builder.m_155273_(MixerBlockEntity::basic,
                            ModBlocks.BASIC_MIXER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<MixerBlockEntity>> ADVANCED_MIXER =
            BLOCK_ENTITIES.register("advanced_mixer",
                    () -> BlockEntityType.Builder.m_155273_(MixerBlockEntity::advanced,
                            ModBlocks.ADVANCED_MIXER.get()).m_58966_(null));

    private ModBlockEntities() {}
}
