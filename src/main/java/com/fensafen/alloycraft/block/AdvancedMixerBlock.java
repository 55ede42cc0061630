/*
 * A MixerBlock variant whose only change is to supply the Advanced Mixer's registered block entity
 * type.
 */
package com.fensafen.alloycraft.block;

import com.fensafen.alloycraft.blockentity.MixerBlockEntity;
import com.fensafen.alloycraft.registry.ModBlockEntities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The Advanced Mixer block. */
public class AdvancedMixerBlock extends MixerBlock {

    public AdvancedMixerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected BlockEntityType<MixerBlockEntity> getBlockEntityType() {
        // The registry entry is looked up on each call rather than stored.
        return ModBlockEntities.ADVANCED_MIXER.get();
    }
}
