/*
 * Draws the mixer's container screen: a 176 by 166 frame offset by half the free space on each
 * axis, an arrow whose width follows the progress and maximum read from f_97732_, then the title.
 */
package com.fensafen.alloycraft.client.screen;

import com.fensafen.alloycraft.menu.MixerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class MixerScreen extends AbstractContainerScreen<MixerMenu> {

    private static final ResourceLocation FRAME = new ResourceLocation("alloycraft", "textures/gui/machine_frame.png");
    private static final ResourceLocation PROGRESS_ARROW = new ResourceLocation("alloycraft", "textures/gui/progress_arrow.png");

    public MixerScreen(MixerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The 176 and 166 set here are also the drawn frame size and feed the offset math.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        graphics.m_280163_(FRAME, x, y, 0.0F, 0.0F, this.f_97726_, this.f_97727_, 256, 256);

        int progress = this.f_97732_.getProgress();
        int maxProgress = this.f_97732_.getMaxProgress();
        // Skipping a zero maximum avoids dividing by zero, so no arrow shows then.
        if (maxProgress > 0) {
            // Scales to 22 pixels, clamped to 1..22; progress 100 of 200 gives 100*22/200 = 11,
            // and progress 0 still shows 1 pixel.
            int progressWidth = Math.max(1, Math.min(22, progress * 22 / maxProgress));
            graphics.m_280163_(PROGRESS_ARROW, x + 88, y + 36, 0.0F, 0.0F, progressWidth, 16, 22, 16);
        }

        // Title label.
        graphics.m_280614_(this.f_96547_, this.f_96539_, x + 8, y + 6, 0xFF404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // Called after super so whatever it draws sits above the rest of the screen.
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
