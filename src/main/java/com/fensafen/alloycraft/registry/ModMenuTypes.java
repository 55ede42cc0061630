/*
 * Registers the mixer menu type; its factory builds a MixerMenu from the window id, the player
 * inventory and one value read from the extra data buffer, which the code opening the menu must
 * have written first.
 */
package com.fensafen.alloycraft.registry;

import com.fensafen.alloycraft.menu.MixerMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.f_256798_, "alloycraft");

    public static final RegistryObject<MenuType<MixerMenu>> MIXER = MENUS.register("mixer",
            () -> IForgeMenuType.create((id, inv, data) ->
                    new MixerMenu(id, inv, data.m_130135_())));

    private ModMenuTypes() {}
}
