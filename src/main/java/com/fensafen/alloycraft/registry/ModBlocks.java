/*
 * Registers the two mixer blocks and, for each, a BlockItem under the same name in a separate item
 * register. Both blocks get their properties from machine(), which derives light from the ACTIVE
 * state property. registerWithItem is the only path that adds entries here, so each block gets a
 * matching item.
 */
package com.fensafen.alloycraft.registry;

import com.fensafen.alloycraft.block.AdvancedMixerBlock;
import com.fensafen.alloycraft.block.BasicMixerBlock;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.f_256747_, "alloycraft");
    public static final DeferredRegister<Item> BLOCK_ITEMS =
            DeferredRegister.create(Registries.f_256913_, "alloycraft");

    public static final RegistryObject<BasicMixerBlock> BASIC_MIXER =
            registerWithItem("basic_mixer", () -> new BasicMixerBlock(machine()));

    public static final RegistryObject<AdvancedMixerBlock> ADVANCED_MIXER =
            registerWithItem("advanced_mixer", () -> new AdvancedMixerBlock(machine()));

    /** Shared machine properties; light level 8 when active. */
    private static BlockBehaviour.Properties machine() {
        // A fresh Properties object is built on each call, so the two blocks never share one
        // instance. The light lambda returns 8 only when both calls on ACTIVE are true, because ?:
        // binds after &&; the second call is skipped when the first is false, and any other state
        // gives 0.
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60913_(5.0F, 6.0F)
                .m_60918_(SoundType.f_56743_)
                .m_60999_()
                .m_60953_(state ->
                        state.m_61138_(ModBlockStateProperties.ACTIVE)
                                && state.m_61143_(ModBlockStateProperties.ACTIVE) ? 8 : 0);
    }

    private static <T extends Block> RegistryObject<T> registerWithItem(
            String name, Supplier<T> blockSupplier) {
        RegistryObject<T> holder = BLOCKS.register(name, blockSupplier);
        // The item supplier calls holder.get() only when the item is constructed, so the block
        // must already be registered at that point.
        BLOCK_ITEMS.register(name, () -> new BlockItem(holder.get(), new Item.Properties()));
        return holder;
    }

    private ModBlocks() {}
}
