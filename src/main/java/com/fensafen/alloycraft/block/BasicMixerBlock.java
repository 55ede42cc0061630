/*
 * A MixerBlock variant whose only change is to supply the Basic Mixer's registered block entity
 * type.
 */
package com.fensafen.alloycraft.block;

import com.fensafen.alloycraft.blockentity.MixerBlockEntity;
import com.fensafen.alloycraft.registry.ModBlockEntities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The Basic Mixer block. */
public class BasicMixerBlock extends MixerBlock {

    public BasicMixerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected BlockEntityType<MixerBlockEntity> getBlockEntityType() {
        // The registry entry is looked up on each call rather than stored.
        return ModBlockEntities.BASIC_MIXER.get();
    }
}
