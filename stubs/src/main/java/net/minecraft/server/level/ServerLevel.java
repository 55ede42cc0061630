/** Stand-in for Minecraft's ServerLevel. */
package net.minecraft.server.level;

import net.minecraft.core.particles.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {

  public ServerLevel(RecipeManager recipes) { super(false, recipes); }

  /**
   * Prints; returns count, not the number of players reached.
   */
  public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count,
      double xDist, double yDist, double zDist, double speed) {
    System.out.printf("particles %s x%d at %.2f %.2f %.2f%n", options, count, x, y, z);
    return count;
  }
}
