/*
 * Block behaviour shared by both mixers, with the subclass supplying only the block entity type.
 * The constructor gives the default state ACTIVE set to false. Placement creates a block entity of
 * that type, and only the server level gets a ticker, which forwards to
 * AbstractMachineBlockEntity.tick. A right-click is handled only on the server, where it goes to
 * the block entity's insertBase, insertMix or collect, or opens its menu. The client merely
 * reports success.
 */
package com.fensafen.alloycraft.block;

import com.fensafen.alloycraft.blockentity.AbstractMachineBlockEntity;
import com.fensafen.alloycraft.blockentity.MixerBlockEntity;
import com.fensafen.alloycraft.registry.ModBlockStateProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/** Shared block of both mixers: the ACTIVE state, the block entity and its ticker, and the hand interactions. */
public abstract class MixerBlock extends BaseEntityBlock {

    protected MixerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The Block constructor has already built f_49792_ through m_7926_, so ACTIVE exists by
        // this point. MixerTest shows a mixer that has lost power going back to active=false.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ModBlockStateProperties.ACTIVE, false));
    }

    /** The block entity type this mixer places and ticks. */
    protected abstract BlockEntityType<MixerBlockEntity> getBlockEntityType();

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, setting ACTIVE on the default state in the constructor would fail, because
        // a state can only carry properties that its definition declares.
        builder.m_61104_(ModBlockStateProperties.ACTIVE);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock renders as invisible by default, so MODEL is needed for the block's
        // model to be drawn.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each subclass's type creates the entity, so a basic and an advanced mixer each get a
        // MixerBlockEntity of their own registered type.
        return getBlockEntityType().m_155264_(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets no ticker at all. On the server, m_152132_ returns the ticker only when
        // the type being asked about is this mixer's own type, and null otherwise.
        return level.f_46443_ ? null : m_152132_(type, getBlockEntityType(), AbstractMachineBlockEntity::tick);
    }

    /** A held stack fills the base slot, then the mix slot; an empty hand opens the menu when sneaking, else collects. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // The instanceof check also skips a position whose block entity is missing or is not a
        // mixer. The click then still counts as handled.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof MixerBlockEntity mixer) {
            if (!player.m_21120_(hand).m_41619_()) {
                // The base slot is filled first. Once it holds anything, every further held stack
                // goes to insertMix, which MixerTest shows answering slot_occupied when the mix
                // slot is full.
                if (mixer.getInventory().getStackInSlot(MixerBlockEntity.SLOT_BASE).m_41619_()) {
                    mixer.insertBase(player, hand);
                } else {
                    mixer.insertMix(player, hand);
                }
            } else if (player.m_6144_()) {
                // The menu type's factory reads this position back on the client.
                NetworkHooks.openScreen((ServerPlayer) player, mixer, pos);
            } else {
                // With nothing ready in the output, MixerTest shows this sending the nothing_ready
                // message instead.
                mixer.collect(player);
            }
        }
        // Gives success on the client, which swings the arm, and consume on the server. Every use
        // is therefore treated as handled, even when nothing was inserted.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
