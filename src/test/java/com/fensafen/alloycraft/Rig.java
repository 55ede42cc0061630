package com.fensafen.alloycraft;

import com.fensafen.alloycraft.blockentity.MixerBlockEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

import standin.Game;

/** A stand-in game in a folder, driven by console commands; run returns what they printed. */
class Rig {
    final Game game;

    Rig(Path folder) throws Exception {
        game = new Game(folder);
    }

    Rig() throws Exception {
        this(Path.of("target"));
    }

    String run(String... commands) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String command : commands) {
                game.run(command);
            }
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    /** A mixer at 0 2 0, over air over a base block, powered, filled by hand with a first then a second item. */
    String build(String... mixerBaseFirstSecond) throws Exception {
        String[] a = mixerBaseFirstSecond;
        return run("setblock 0 0 0 " + a[1], "setblock 0 2 0 alloycraft:" + a[0], "setblock 1 2 0 minecraft:redstone_block",
                "give " + a[2], "use 0 2 0", "give " + a[3], "use 0 2 0");
    }

    MixerBlockEntity mixer() {
        return (MixerBlockEntity) game.level.m_7702_(new BlockPos(0, 2, 0));
    }

    static String text(String key) {
        return Component.m_237115_(key).getString();
    }
}
