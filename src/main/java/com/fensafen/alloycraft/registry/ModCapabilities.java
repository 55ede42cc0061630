package com.fensafen.alloycraft.registry;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Exposes a mixer's item handler over the item-handler capability. */
public final class ModCapabilities {

    private ModCapabilities() {}

    /**
     * Returns an item-handler view for {@link ForgeCapabilities#ITEM_HANDLER}; any other
     * capability yields an empty optional.
     */
    public static <T> LazyOptional<T> mixerView(@NotNull Capability<T> cap,
                                                @Nullable Direction side,
                                                IItemHandler handler) {
        // A reference comparison is enough because each capability is one shared instance.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // The side is ignored, so every face gets the same handler. cast() retypes the
            // optional to the requested T.
            return LazyOptional.of(() -> handler).cast();
        }
        return LazyOptional.empty();
    }
}
