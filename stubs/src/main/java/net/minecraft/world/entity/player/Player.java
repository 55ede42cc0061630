/** Stand-in for Minecraft's Player: a player at the world's spawn; messages print. */
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player {
  private final Level level;
  private final Inventory inventory = new Inventory(this);
  private final Abilities abilities = new Abilities();
  private boolean shiftKeyDown;
  public AbstractContainerMenu f_36096_;
  protected Player(Level level) { this.level = level; }
  public Level m_9236_() { return level; }
  public ItemStack m_21120_(InteractionHand hand) { return inventory.m_36056_(); }

  /**
   * Prints instead of sending the message to the client.
   */
  public void m_5661_(Component message, boolean actionBar) {
    System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
  }

  public Inventory m_150109_() { return inventory; }
  public Abilities m_150110_() { return abilities; }
  public boolean m_6144_() { return shiftKeyDown; }
  public void m_20260_(boolean down) { this.shiftKeyDown = down; }

  /** Squared distance from the spawn point (0.5, 0, 0.5), where the stand-in player stays. */
  public double m_20275_(double x, double y, double z) { return (x - 0.5) * (x - 0.5) + y * y + (z - 0.5) * (z - 0.5); }
}
