/*
 * Generates a block loot table for each entry in ModBlocks.BLOCKS during data gathering.
 * gatherData registers a LootTableProvider whose single sub-provider builds every table through
 * createBlockLoot. Each table has one pool rolled once that drops the block itself under
 * ExplosionCondition. For the ids listed in BLOCKS_KEEPING_BE_DATA, the dropped item also gets
 * inventory and progress NBT copied into BlockEntityTag.
 */
package com.fensafen.alloycraft.datagen;

import com.fensafen.alloycraft.registry.ModBlocks;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.CopyNbtFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.data.event.GatherDataEvent;

public final class AlloyCraftDataGen {

    /**
     * Machine blocks whose broken form carries inventory + progress NBT
     * via BlockEntityTag.
     */
    private static final Set<String> BLOCKS_KEEPING_BE_DATA = Set.of("basic_mixer", "advanced_mixer");

    private AlloyCraftDataGen() {}

    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        CompletableFuture<HolderLookup.Provider> registries = event.getLookupProvider();

        generator.addProvider(true, new LootTableProvider(
                generator.getPackOutput(),
                Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(
                        () -> createBlockLoot(registries.join()),
                        LootContextParamSets.f_81421_))));
    }

    private static LootTableSubProvider createBlockLoot(HolderLookup.Provider registries) {
        return writer -> ModBlocks.BLOCKS.getEntries().forEach(blockHolder -> {
            Block block = blockHolder.get();
            // Only the id's m_135815_() string is compared, so set entries must equal that string
            // exactly.
            boolean keepsData = BLOCKS_KEEPING_BE_DATA.contains(blockHolder.getId().m_135815_());
            LootPool.Builder pool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0f));
            if (keepsData) {
                // Copies the context NBT keys "inventory" and "progress" under BlockEntityTag so
                // the dropped item carries both; other blocks drop a plain item.
                pool.m_79076_(LootItem.m_79579_(block)
                        .m_79078_(CopyNbtFunction.m_165180_(ContextNbtProvider.f_165562_)
                                .m_80279_("inventory", "BlockEntityTag.inventory")
                                .m_80279_("progress", "BlockEntityTag.progress")));
            } else {
                pool.m_79076_(LootItem.m_79579_(block));
            }
            // Added to the pool for every block, whether it keeps data or not.
            pool.m_79080_(ExplosionCondition.m_81661_());
            // Each table is written under the key returned by the block's m_60589_().
            writer.accept(block.m_60589_(),
                    LootTable.m_79147_().m_79161_(pool));
        });
    }
}
