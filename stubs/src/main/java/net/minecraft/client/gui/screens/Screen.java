/** Stand-in for Minecraft's Screen. */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
  protected final Component f_96539_;
  public int f_96543_;
  public int f_96544_;
  protected Font f_96547_ = new Font();
  /**
   * f_96543_ and f_96544_ stay 0 here, whereas the game sets them on init.
   */
  protected Screen(Component title) { this.f_96539_ = title; }
  public Component m_96636_() { return f_96539_; }
  public abstract void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
