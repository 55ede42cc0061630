package com.fensafen.alloycraft.blockentity;

import com.fensafen.alloycraft.registry.ModBlockStateProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared behavior for AlloyCraft's processing machines: progress tracking, the
 * {@code ACTIVE} blockstate mirror, a menu {@link ContainerData} and progress persistence.
 * Subclasses supply the actual processing logic and their menu.
 */
public abstract class AbstractMachineBlockEntity extends BlockEntity implements MenuProvider {

    /** NBT key for processing progress. */
    private static final String NBT_PROGRESS = "progress";

    /** Ticks advanced so far on the current operation, compared against {@link #maxProgress}. */
    protected int progress;

    /** How many ticks one operation takes. */
    protected int maxProgress;

    /** Mirror of the {@code ACTIVE} blockstate; true while this machine is processing. */
    protected boolean active;

    protected AbstractMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // ------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------

    /** Tick driver; work only happens on the logical server. */
    public static void tick(Level level, BlockPos pos, BlockState state, AbstractMachineBlockEntity be) {
        if (level.f_46443_) {
            return;
        }
        be.tickServer(level, pos, state);
    }

    /** Implemented by each concrete machine with its own transfer + progress logic. */
    protected abstract void tickServer(Level level, BlockPos pos, BlockState state);

    // ------------------------------------------------------------------
    // Shared progress + ACTIVE mirroring
    // ------------------------------------------------------------------

    public int getProgress() {
        return this.progress;
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Records whether the machine is currently processing, mirroring this onto the
     * {@code ACTIVE} blockstate and playing an on/off sound.
     *
     * <p>Cheap to call every tick — the blockstate is only rewritten and the sound only
     * played when {@code active} changes value.
     */
    protected void setActive(boolean newActive) {
        // The early return keeps repeated calls with the same value free of block updates, sounds
        // and save marks.
        if (this.active == newActive) {
            return;
        }
        this.active = newActive;
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.f_58857_.m_8055_(this.f_58858_);
            // Blocks without the ACTIVE property keep their state, but the field still changes and
            // the sound still plays.
            if (state.m_61138_(ModBlockStateProperties.ACTIVE)
                    && state.m_61143_(ModBlockStateProperties.ACTIVE) != newActive) {
                // The state is rewritten only when the stored value disagrees, so a state already
                // matching causes no extra update.
                this.f_58857_.m_7731_(this.f_58858_,
                        state.m_61124_(ModBlockStateProperties.ACTIVE, newActive), 3);
            }
            // Audible on/off so the player can tell whether the machine is running.
            playSound(newActive ? SoundEvents.f_11671_ : SoundEvents.f_12311_, 0.8f);
        }
        // Runs even with no level or on the client, since it sits outside the server check.
        this.m_6596_();   // mark the block entity dirty for saving
    }

    /** Plays one sound event at this machine's block for every player nearby. Server only. */
    protected void playSound(SoundEvent sound, float volume) {
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_5594_(null, this.f_58858_, sound, SoundSource.BLOCKS, volume, 1.0f);
        }
    }

    // ------------------------------------------------------------------
    // Menu plumbing
    // ------------------------------------------------------------------

    /** A 3-int {@link ContainerData} exposing progress, maxProgress and active (1/0). */
    public ContainerData createContainerData() {
        return new ContainerData() {
            @Override
            public int m_6413_(int index) {
                // The menu depends on this index order: 0 is progress, 1 is maxProgress, 2 is
                // active. Unknown indices read as 0 rather than throwing.
                return switch (index) {
                    case 0 -> progress;
                    case 1 -> maxProgress;
                    case 2 -> active ? 1 : 0;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                // Values come from the block entity; writes are ignored.
            }

            @Override
            public int m_6499_() {
                // Must equal the number of cases above, since only this many values are exposed.
                return 3;
            }
        };
    }

    @Override
    public Component m_5446_() {
        // The title comes from the block's translation key, so each mixer block shows its own
        // name.
        return Component.m_237115_(this.m_58900_().m_60734_().m_7705_());
    }

    @Override
    public abstract AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);

    // ------------------------------------------------------------------
    // Persistence
    // ------------------------------------------------------------------

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Only progress is persisted here. maxProgress and active are not written by this class.
        tag.m_128405_(NBT_PROGRESS, this.progress);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without the key reads as 0, so the machine starts from no progress.
        this.progress = tag.m_128451_(NBT_PROGRESS);
    }

    @Override
    public CompoundTag m_5995_() {
        // Sends the same data the save hook writes, so progress reaches clients as well.
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
