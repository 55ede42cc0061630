/** Stand-in for Minecraft's Blocks: the vanilla blocks the mod needs. */
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Registers only the blocks listed here, which emit no light and have no state properties except
 * lit, unlike Minecraft's blocks, which have fuller states and make fire, lava and lit campfires
 * glow.
 */
public final class Blocks {
  public static final Block f_50016_ = register("air", new Block(plain()));
  public static final Block f_50715_ = register("composter", new Block(plain()));
  public static final Block f_50083_ = register("fire", new Block(plain()));
  public static final Block f_50084_ = register("soul_fire", new Block(plain()));
  public static final Block f_49991_ = register("lava", new Block(plain()));
  public static final Block f_50330_ = register("redstone_block", new Block(plain()));
  public static final Block f_50683_ = lit("campfire", true);
  public static final Block f_50684_ = lit("soul_campfire", true);
  public static final Block f_50094_ = lit("furnace", false);
  public static final Block f_50619_ = lit("smoker", false);
  public static final Block f_50620_ = lit("blast_furnace", false);
  public static final Block f_152477_ = register("lava_cauldron", new AbstractCauldronBlock(plain()) { });

  static {
    register("stone", new Block(plain()));
    register("cauldron", new AbstractCauldronBlock(plain()) { });
  }

  private Blocks() {}
  private static BlockBehaviour.Properties plain() { return BlockBehaviour.Properties.m_284310_(); }

  private static Block register(String id, Block block) {
    return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation(id), block);
  }

  private static Block lit(String id, boolean litByDefault) {
    Block block = new Block(plain()) {
      @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61443_);
      }
    };
    block.m_49959_(block.m_49966_().m_61124_(BlockStateProperties.f_61443_, litByDefault));
    return register(id, block);
  }
}
