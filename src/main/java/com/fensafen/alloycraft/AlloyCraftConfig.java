/*
 * Declares the mixers' balance settings as one ForgeConfigSpec, built once in the static
 * initializer and handed to Forge as a server config by register; the three IntValue handles give
 * the configured values within their defined ranges.
 */
package com.fensafen.alloycraft;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.config.ModConfig;

/** Tunable balance values for the alloy mixers. */
public final class AlloyCraftConfig {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue BASIC_MIXER_TICKS;
    public static final ForgeConfigSpec.IntValue ADVANCED_MIXER_TICKS;
    public static final ForgeConfigSpec.IntValue ALLOY_OUTPUT_COUNT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // push and pop nest all three values under a mixers section of the config.
        builder.push("mixers");
        BASIC_MIXER_TICKS = builder
                .comment("Ticks for the Basic Mixer to produce one alloy without heat (10 seconds).")
                .defineInRange("basicMixerTicks", 200, 20, 100_000);
        ADVANCED_MIXER_TICKS = builder
                .comment("Ticks for the Advanced Mixer to produce one alloy without heat (8 seconds).")
                .defineInRange("advancedMixerTicks", 160, 20, 100_000);
        ALLOY_OUTPUT_COUNT = builder
                .comment("How many ingots one alloying operation produces.")
                .defineInRange("alloyOutputCount", 2, 1, 64);
        builder.pop();
        // build has to follow every define call and the pop, since the spec only holds what the
        // builder has at this point.
        SPEC = builder.build();
    }

    private AlloyCraftConfig() {
    }

    /** Attaches the server config to the mod container. */
    public static void register(ModContainer modContainer) {
        modContainer.addConfig(new ModConfig(ModConfig.Type.SERVER, SPEC, modContainer));
    }
}
