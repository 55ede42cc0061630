/*
 * Registers MixerScreen::new for the MIXER menu type with MenuScreens.m_96206_, queued through
 * enqueueWork to run on the main thread.
 */
package com.fensafen.alloycraft.event;

import com.fensafen.alloycraft.client.screen.MixerScreen;
import com.fensafen.alloycraft.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ClientEvents {

    private ClientEvents() {}

    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.MIXER.get(), MixerScreen::new));
    }
}
