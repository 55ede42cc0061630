/** Stand-in for Minecraft's GuiGraphics: draws class-path textures and text (no shadow) into an image. */
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.*;
import java.io.*;
import javax.imageio.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphics {
  private final Graphics2D graphics;
  public GuiGraphics(BufferedImage target) { this.graphics = target.createGraphics(); }

  /**
   * Ignores textureWidth and textureHeight and truncates u and v, copying pixels 1:1. The game
   * instead scales UVs by the texture size.
   */
  public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
      int textureWidth, int textureHeight) {
    int u0 = (int) u;
    int v0 = (int) v;
    graphics.drawImage(load(texture), x, y, x + width, y + height, u0, v0, u0 + width, v0 + height, null);
  }

  public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
    graphics.setFont(font.awtFont);
    graphics.setColor(new Color(color, true));
    graphics.drawString(text.getString(), x, y + graphics.getFontMetrics().getAscent());
    return x + graphics.getFontMetrics().stringWidth(text.getString());
  }

  private static BufferedImage load(ResourceLocation texture) {
    String path = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
    try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
      if (in == null) { throw new FileNotFoundException("Missing texture " + texture); }
      return ImageIO.read(in);
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }
}
