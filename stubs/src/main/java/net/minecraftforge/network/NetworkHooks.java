/** Stand-in for Forge's NetworkHooks: opens the server menu, then the client menu and its screen. */
package net.minecraftforge.network;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public final class NetworkHooks {
  private static int containerCounter;
  private NetworkHooks() {}

  public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
    // Never wraps; Forge uses the player's counter, which cycles from 1 to 100.
    int windowId = ++containerCounter;
    AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
    if (menu == null) { return; }
    player.f_36096_ = menu;
    FriendlyByteBuf extraData = new FriendlyByteBuf().m_130064_(pos);
    openOnClient(menu.m_6772_(), windowId, provider.m_5446_(), player.m_150109_(), extraData);
  }

  private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, int windowId, Component title,
      Inventory inventory, FriendlyByteBuf extraData) {
    Minecraft minecraft = Minecraft.m_91087_();
    // Opened in-process here; Forge sends a packet to the client.
    MenuScreens.getScreenFactory(type, minecraft, windowId, title).ifPresent(factory ->
        minecraft.m_91152_(factory.m_96214_(type.create(windowId, inventory, extraData), inventory, title)));
  }
}
