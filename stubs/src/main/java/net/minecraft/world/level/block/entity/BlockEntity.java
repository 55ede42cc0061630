/** Stand-in for Minecraft's BlockEntity. */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public abstract class BlockEntity {
  private final BlockEntityType<?> type;
  protected Level f_58857_;
  protected final BlockPos f_58858_;
  private BlockState blockState;

  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    this.type = type;
    this.f_58858_ = pos;
    this.blockState = state;
  }

  public BlockEntityType<?> m_58903_() { return type; }
  public BlockPos m_58899_() { return f_58858_; }
  public BlockState m_58900_() { return blockState; }
  public void m_155250_(BlockState state) { this.blockState = state; }
  public void m_142339_(Level level) { this.f_58857_ = level; }

  /** The stand-in writes no save files to mark. */
  public void m_6596_() {
  }

  protected void m_183515_(CompoundTag tag) {
  }

  public void m_142466_(CompoundTag tag) {
  }

  public CompoundTag m_187482_() {
    CompoundTag tag = new CompoundTag();
    m_183515_(tag);
    return tag;
  }

  public CompoundTag m_5995_() { return new CompoundTag(); }

  public Packet<ClientGamePacketListener> m_58483_() { return null; }
  /**
   * Always empty here, while Forge returns the capabilities attached to the block entity.
   */
  public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
}
