/*
 * Writes a server config file into a temporary game folder before the Rig starts, then runs a
 * copper-iron batch in a basic mixer. With basicMixerTicks at 40, progress stands at 39 after 39
 * ticks. The 40th tick finishes the batch, and alloyOutputCount 3 gives three cheap iron ingots.
 */
package com.fensafen.alloycraft;

import static com.fensafen.alloycraft.blockentity.MixerBlockEntity.SLOT_OUTPUT;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server config file sets the mixers' batch ticks and how many alloys a batch puts out. */
class ConfigTest {

    @Test
    void serverConfigFileSetsBatchTicksAndOutputCount(@TempDir Path folder) throws Exception {
        Files.createDirectories(folder.resolve("serverconfig"));
        Files.writeString(folder.resolve("serverconfig/alloycraft-server.toml"),
                "[mixers]\nbasicMixerTicks = 40\nalloyOutputCount = 3\n");
        Rig rig = new Rig(folder);
        rig.build("basic_mixer", "minecraft:cauldron", "minecraft:copper_ingot", "minecraft:iron_ingot");
        rig.run("tick 39");
        assertEquals(39, rig.mixer().getProgress());
        rig.run("tick 1");
        assertEquals("3 alloycraft:cheap_iron_ingot", rig.mixer().getInventory().getStackInSlot(SLOT_OUTPUT).toString());
    }
}
