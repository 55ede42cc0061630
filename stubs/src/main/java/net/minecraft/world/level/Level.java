/** Stand-in for Minecraft's Level: blocks by position (air elsewhere), block entities and tickers. */
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level {
  public final boolean f_46443_;
  private final RecipeManager recipes;
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
  private final Map<BlockPos, Runnable> tickers = new LinkedHashMap<>();

  protected Level(boolean isClientSide, RecipeManager recipes) {
    this.f_46443_ = isClientSide;
    this.recipes = recipes;
  }

  public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
  public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

  /** Stand-in only: the game keeps block entities in chunks. */
  public Collection<BlockEntity> blockEntities() { return new ArrayList<>(blockEntities.values()); }

  /**
   * The flags are ignored and the result is always true, while Minecraft uses the flags for
   * neighbour and client updates and returns false when nothing changed.
   */
  public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
    BlockState old = m_8055_(pos);
    if (state.m_60795_()) {
      blocks.remove(pos);
    } else {
      blocks.put(pos, state);
    }
    if (old.m_60734_() != state.m_60734_()) {
      blockEntities.remove(pos);
      tickers.remove(pos);
      if (state.m_60734_() instanceof EntityBlock entityBlock) {
        BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
        if (blockEntity != null) { m_151523_(blockEntity); }
      }
    } else if (blockEntities.containsKey(pos)) {
      blockEntities.get(pos).m_155250_(state);
    }
    return true;
  }

  public void m_151523_(BlockEntity blockEntity) {
    BlockPos pos = blockEntity.m_58899_();
    blockEntity.m_142339_(this);
    blockEntities.put(pos, blockEntity);
    tickers.remove(pos);
    if (m_8055_(pos).m_60734_() instanceof EntityBlock entityBlock) { addTicker(entityBlock, blockEntity); }
  }

  @SuppressWarnings("unchecked")
  private <T extends BlockEntity> void addTicker(EntityBlock block, T blockEntity) {
    BlockPos pos = blockEntity.m_58899_();
    BlockEntityTicker<T> ticker = block.m_142354_(this, m_8055_(pos), (BlockEntityType<T>) blockEntity.m_58903_());
    if (ticker != null) { tickers.put(pos, () -> ticker.m_155252_(this, pos, m_8055_(pos), blockEntity)); }
  }

  public void m_46463_() { new ArrayList<>(tickers.values()).forEach(Runnable::run); }

  public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    // Prints one line instead of playing the sound, and the player, source, volume and pitch are
    // ignored.
    System.out.println("sound " + sound + " at " + pos);
  }

  public RecipeManager m_7465_() { return recipes; }

  public int m_277086_(BlockPos pos) {
    int[][] sides = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
    for (int[] side : sides) {
      BlockPos next = new BlockPos(pos.m_123341_() + side[0], pos.m_123342_() + side[1], pos.m_123343_() + side[2]);
      // Only an adjacent redstone block counts, giving 15, and every other neighbour gives 0,
      // unlike Minecraft, which reads the signal from every power source.
      if (m_8055_(next).m_60713_(Blocks.f_50330_)) { return 15; }
    }
    return 0;
  }
}
