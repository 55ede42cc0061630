/*
 * Runs the data generator into a temporary folder and compares each mixer's block loot table with
 * the expected JSON. The expected table drops the mixer's own item once, on condition that it
 * survives the explosion. Its copy_nbt function moves the block entity's inventory and progress
 * into BlockEntityTag, so a placed mixer gets them back.
 */
package com.fensafen.alloycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** The data run writes the mixers' loot tables. */
class DataGenTest {

    @Test
    void mixersDropThemselvesWithTheirInventoryAndProgress(@TempDir Path output) throws Exception {
        Game.data(output);
        for (String mixer : new String[] {"basic_mixer", "advanced_mixer"}) {
            String table = Files.readString(output.resolve("data/alloycraft/loot_tables/blocks/" + mixer + ".json"));
            // Gson's parseString is lenient and accepts the single quotes. Comparing parsed trees
            // ignores key order and whitespace. Each M is replaced by the mixer's name.
            assertEquals(JsonParser.parseString(("{'type':'minecraft:block','pools':[{'rolls':1.0,'bonus_rolls':0.0,'entries':[{"
                    + "'type':'minecraft:item','name':'alloycraft:M','functions':[{'function':'minecraft:copy_nbt','source':"
                    + "'block_entity','ops':[{'source':'inventory','target':'BlockEntityTag.inventory','op':'replace'},{'source':"
                    + "'progress','target':'BlockEntityTag.progress','op':'replace'}]}]}],'conditions':[{'condition':"
                    + "'minecraft:survives_explosion'}]}],'random_sequence':'alloycraft:blocks/M'}").replace("M", mixer)),
                    JsonParser.parseString(table));
        }
    }
}
