package com.fensafen.alloycraft;

import static com.fensafen.alloycraft.blockentity.MixerBlockEntity.SLOT_BASE;
import static com.fensafen.alloycraft.blockentity.MixerBlockEntity.SLOT_MIX;
import static com.fensafen.alloycraft.blockentity.MixerBlockEntity.SLOT_OUTPUT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fensafen.alloycraft.alloy.Alloys;
import com.fensafen.alloycraft.blockentity.MixerBlockEntity;
import com.fensafen.alloycraft.registry.ModItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The mixer: filling, alloying, collecting, hoppers and saving, and the rules they rest on. */
class MixerTest {
    /**
     * Split on spaces, these are Rig.build's four arguments in order: mixer, base block, first
     * item and second item.
     */
    private static final String COPPER_IRON = "basic_mixer minecraft:cauldron minecraft:copper_ingot minecraft:iron_ingot";

    private static String slots(MixerBlockEntity mixer) {
        ItemStackHandler inventory = mixer.getInventory();
        return inventory.getStackInSlot(SLOT_BASE) + " | " + inventory.getStackInSlot(SLOT_MIX) + " | "
                + inventory.getStackInSlot(SLOT_OUTPUT);
    }

    @Test
    void fillingByHandTakesBaseThenMixOverAValidBase() throws Exception {
        Rig rig = new Rig();
        // With no base block below, the mixer answers need_base even to a valid ingot.
        assertTrue(rig.run("setblock 0 2 0 alloycraft:basic_mixer", "give minecraft:copper_ingot 2", "use 0 2 0")
                .contains(Rig.text("message.alloycraft.need_base")));
        // Once a cauldron is below, a stick is refused with only_ingots.
        assertTrue(rig.run("setblock 0 0 0 minecraft:cauldron", "give minecraft:stick", "use 0 2 0")
                .contains(Rig.text("message.alloycraft.only_ingots")));
        // Each use moves just one ingot from the held stack, as the counts of 1 show.
        String filled = rig.run("give minecraft:copper_ingot 2", "use 0 2 0", "creative on", "give minecraft:iron_ingot", "use 0 2 0");
        assertTrue(filled.contains("sound minecraft:block.metal.place at 0 2 0\nparticles minecraft:item 1 minecraft:copper_ingot"));
        assertEquals("1 minecraft:copper_ingot | 1 minecraft:iron_ingot | empty", slots(rig.mixer()));
        // Creative play keeps the held ingot.
        assertTrue(rig.run("use 0 2 0", "inv").endsWith(Rig.text("message.alloycraft.slot_occupied") + "\n0: 1 minecraft:iron_ingot\n"));
    }

    @Test
    void poweredMixerAlloysWhileActiveAndIdenticalIngotsFuse() throws Exception {
        Rig rig = new Rig();
        rig.build(COPPER_IRON.split(" "));
        // Four powered ticks in, the batch sounds and particles have played, and the block shows
        // active=true with light level 8.
        assertTrue(rig.run("tick 4", "show 0 2 0").matches("(?s)sound minecraft:block.anvil.use.*particles minecraft:crit x3.*"
                + "end_rod.*basic_mixer\\[active=true] light 8 .*"));
        // 4 + 196 = 200 ticks finish the batch, and one copper with one iron gives two cheap iron
        // ingots.
        rig.run("tick 196");
        assertEquals("empty | empty | 2 alloycraft:cheap_iron_ingot", slots(rig.mixer()));
        // Without redstone, two gold ingots fuse at once, once the output has room for them.
        rig.run("setblock 1 2 0 minecraft:air", "give minecraft:gold_ingot 2", "use 0 2 0", "use 0 2 0", "tick 1");
        // While the output still holds cheap iron, the gold stays in its slots.
        assertEquals("1 minecraft:gold_ingot | 1 minecraft:gold_ingot | 2 alloycraft:cheap_iron_ingot", slots(rig.mixer()));
        rig.mixer().getInventory().setStackInSlot(SLOT_OUTPUT, ItemStack.f_41583_);
        rig.run("tick 1");
        // With the output cleared, one tick fuses the pair into two gold ingots.
        assertEquals("empty | empty | 2 minecraft:gold_ingot", slots(rig.mixer()));
    }

    @Test
    void emptyHandCollectsTheOutput() throws Exception {
        Rig rig = new Rig();
        rig.build(COPPER_IRON.split(" "));
        assertTrue(rig.run("use 0 2 0").contains(Rig.text("message.alloycraft.nothing_ready")));
        // The collected alloys land in player slot 0, and a pickup sound plays at the mixer.
        assertTrue(rig.run("tick 200", "use 0 2 0", "inv").endsWith("pickup at 0 2 0\n0: 2 alloycraft:cheap_iron_ingot\n"));
        assertEquals("empty | empty | empty", slots(rig.mixer()));
    }

    @Test
    void hopperInsertsOnlyIntoTheMixSlotAndTakesOnlyFromTheOutput() throws Exception {
        Rig rig = new Rig();
        rig.run("setblock 0 0 0 minecraft:cauldron", "setblock 0 2 0 alloycraft:basic_mixer", "give minecraft:copper_ingot", "use 0 2 0");
        // The hopper's put takes one of four iron ingots and refuses the stick. Its take finds
        // nothing while the output is empty.
        assertEquals("hopper keeps 3 minecraft:iron_ingot\nhopper keeps 1 minecraft:stick\nhopper took empty\n",
                rig.run("hopper 0 2 0 put minecraft:iron_ingot 4", "hopper 0 2 0 put minecraft:stick", "hopper 0 2 0 take"));
        rig.run("setblock 1 2 0 minecraft:redstone_block", "tick 200");
        // The batch made two ingots, and one take moves only one of them, leaving the other, as
        // the last assertion shows.
        assertEquals("hopper took 1 alloycraft:cheap_iron_ingot\n", rig.run("hopper 0 2 0 take"));
        // The base view refuses the mix slot and hands the diamond back whole.
        assertEquals(1, rig.mixer().getBaseView().insertItem(SLOT_MIX, new ItemStack(Items.f_42415_), false).m_41613_());
        // It accepts the base slot, even for a diamond, which the hand path would refuse as not an
        // ingot.
        rig.mixer().getBaseView().insertItem(SLOT_BASE, new ItemStack(Items.f_42415_), false);
        assertEquals("1 minecraft:diamond | empty | 1 alloycraft:cheap_iron_ingot", slots(rig.mixer()));
    }

    @Test
    void inventoryAndProgressSurviveSaveAndLoad() throws Exception {
        Rig rig = new Rig();
        rig.build(COPPER_IRON.split(" "));
        rig.run("tick 50", "reload");
        assertEquals(50, rig.mixer().getProgress());
        assertEquals("1 minecraft:copper_ingot | 1 minecraft:iron_ingot | empty", slots(rig.mixer()));
        // The saved tag lists progress before the inventory, which is stored as an Items list with
        // Slot numbers.
        assertTrue(rig.mixer().m_5995_().toString().startsWith("{progress:50,inventory:{Items:[{Slot:0,id:\"minecraft:copper_ingot\""));
    }

    /**
     * Each row names the block placed under the cauldron, with an optional state, and the
     * batch-time multiplier it gives. Unlit furnaces and campfires count as plain stone, giving 1.
     */
    @ParameterizedTest
    @CsvSource({"stone, 1", "fire, 0.5", "campfire lit=true, 0.5", "campfire lit=false, 1", "soul_fire, 0.25",
            "soul_campfire lit=true, 0.25", "furnace lit=true, 0.25", "furnace lit=false, 1", "smoker lit=true, 0.2",
            "lava, 0.2", "blast_furnace lit=true, 0.1", "blast_furnace lit=false, 1"})
    void heatUnderTheBaseShortensTheBatchAndALavaCauldronHalvesIt(String source, float multiplier) throws Exception {
        Rig rig = new Rig();
        rig.run("setblock 0 0 0 minecraft:cauldron", "setblock 0 2 0 alloycraft:basic_mixer", "setblock 0 -1 0 minecraft:" + source);
        assertEquals(multiplier, rig.mixer().heatMultiplier());
        rig.run("setblock 0 0 0 minecraft:lava_cauldron");
        // A lava cauldron halves every value. For example, soul fire's 0.25 becomes 0.125, and
        // halving a float stays exact, so equality holds.
        assertEquals(multiplier / 2, rig.mixer().heatMultiplier());
    }

    @Test
    void basicMixerRefusesTierTwoAndTakesAComposterThatTheAdvancedRefuses() throws Exception {
        Rig rig = new Rig();
        rig.build("basic_mixer", "minecraft:composter", "minecraft:iron_ingot", "minecraft:copper_ingot");
        rig.run("tick 5");
        // Five powered ticks leave progress at 0 and both ingots in place, so the basic mixer runs
        // no recipe for iron on copper.
        assertEquals("0 1 minecraft:iron_ingot | 1 minecraft:copper_ingot | empty", rig.mixer().getProgress() + " " + slots(rig.mixer()));
        rig.run("setblock 0 2 0 alloycraft:advanced_mixer", "give minecraft:iron_ingot");
        // setblock swaps in an advanced mixer over the same composter, which it does not accept as
        // a base.
        assertTrue(rig.run("use 0 2 0").contains(Rig.text("message.alloycraft.need_base")));
    }

    @Test
    void progressNeedsRedstoneAndRoomInTheOutputForTheNextBatch() throws Exception {
        Rig rig = new Rig();
        rig.build(COPPER_IRON.split(" "));
        rig.run("tick 10", "setblock 1 2 0 minecraft:air", "tick 1");
        // Losing power for one tick after 10 ticks resets progress to 0 and turns the block
        // inactive with light 0.
        assertTrue(rig.run("show 0 2 0").startsWith("alloycraft:basic_mixer[active=false] light 0 {progress:0,"));
        rig.mixer().getInventory().setStackInSlot(SLOT_OUTPUT, new ItemStack(ModItems.ingotOf(Alloys.CHEAP_IRON), 63));
        rig.run("setblock 1 2 0 minecraft:redstone_block", "tick 3");
        // A batch makes two ingots, which do not fit on 63 of 64, so progress never starts.
        assertEquals(0, rig.mixer().getProgress());
        rig.mixer().getInventory().getStackInSlot(SLOT_OUTPUT).m_41774_(1);
        rig.run("tick 200");
        // Shrinking the stack to 62 leaves room for two, so 200 ticks end at a full 64.
        assertEquals("empty | empty | 64 alloycraft:cheap_iron_ingot", slots(rig.mixer()));
    }
}
