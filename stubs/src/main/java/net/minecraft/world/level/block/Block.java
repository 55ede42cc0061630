/** Stand-in for Minecraft's Block. */
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
  protected final StateDefinition<Block, BlockState> f_49792_;
  private BlockState defaultState;

  public Block(BlockBehaviour.Properties properties) {
    super(properties);
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
    m_7926_(builder);
    this.f_49792_ = builder.m_61101_(BlockState::new);
    m_49959_(f_49792_.m_61090_());
  }

  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
  }

  protected final void m_49959_(BlockState state) { this.defaultState = state; }
  public final BlockState m_49966_() { return defaultState; }
  public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

  public String m_7705_() {
    ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
    return "block." + id.m_135827_() + "." + id.m_135815_();
  }

  @Override public Item m_5456_() {
    // Looks up the item registered under the block's own id, while Minecraft uses its
    // block-to-item map.
    return BuiltInRegistries.f_257033_.m_7745_(BuiltInRegistries.f_256975_.m_7981_(this));
  }
}
