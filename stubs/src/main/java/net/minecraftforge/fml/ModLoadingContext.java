/** Stand-in for Forge's ModLoadingContext. */
package net.minecraftforge.fml;

public class ModLoadingContext {
  /**
   * One for all threads; Forge's is per-thread.
   */
  private static final ModLoadingContext INSTANCE = new ModLoadingContext();
  private ModContainer activeContainer;
  public static ModLoadingContext get() { return INSTANCE; }
  public ModContainer getActiveContainer() { return activeContainer; }
  public void setActiveContainer(ModContainer container) { this.activeContainer = container; }
}
