/*
 * Holds the single boolean block-state property, named "active", which ModBlocks reads to set
 * light.
 */
package com.fensafen.alloycraft.registry;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public final class ModBlockStateProperties {
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");

    private ModBlockStateProperties() {}
}
