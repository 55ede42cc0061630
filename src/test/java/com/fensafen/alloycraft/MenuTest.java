package com.fensafen.alloycraft;

import static com.fensafen.alloycraft.blockentity.MixerBlockEntity.SLOT_BASE;
import static com.fensafen.alloycraft.blockentity.MixerBlockEntity.SLOT_OUTPUT;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fensafen.alloycraft.client.screen.MixerScreen;
import com.fensafen.alloycraft.menu.MixerMenu;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** The mixer GUI. */
class MenuTest {

    @Test
    void sneakUseOpensTheMenuAndTheArrowGrowsWithProgress() throws Exception {
        Rig rig = new Rig();
        rig.build("basic_mixer", "minecraft:cauldron", "minecraft:copper_ingot", "minecraft:iron_ingot");
        rig.run("tick 50", "use 0 2 0 sneak", "screen target/mixer.png");
        MixerScreen screen = (MixerScreen) Minecraft.m_91087_().f_91080_;
        assertEquals("Basic Mixer", screen.m_96636_().getString());
        // Three machine slots plus the 36 player slots.
        assertEquals(3 + 36, screen.m_6262_().f_38839_.size());
        // The arrow starts at (112 + 88, 67 + 36): 50 of 200 draws 5 of its 22 columns.
        BufferedImage image = ImageIO.read(new File("target/mixer.png"));
        int arrow = 0;
        for (int x = 200; x < 222; x++) {
            // Only fully opaque white counts as a drawn arrow pixel. Row 110 lies inside the
            // arrow, which starts at y 103.
            arrow += image.getRGB(x, 110) == 0xFFFFFFFF ? 1 : 0;
        }
        assertEquals(5, arrow);
    }

    @Test
    void shiftClickMovesOneIngotIntoTheMachineAndTheOutputToThePlayer() throws Exception {
        Rig rig = new Rig();
        rig.run("setblock 0 0 0 minecraft:cauldron", "setblock 0 2 0 alloycraft:basic_mixer", "use 0 2 0 sneak");
        MixerMenu menu = (MixerMenu) rig.game.player.f_36096_;
        Inventory inventory = rig.game.player.m_150109_();
        inventory.m_6836_(9, new ItemStack(Items.f_42415_, 3));
        // Menu index 3 is the first player slot after the three machine slots, which
        // addPlayerInventory bound to inventory index 9.
        menu.m_7648_(rig.game.player, 3);
        assertEquals("1 minecraft:diamond | 2 minecraft:diamond",
                rig.mixer().getInventory().getStackInSlot(SLOT_BASE) + " | " + inventory.m_8020_(9));
        rig.mixer().getInventory().setStackInSlot(SLOT_OUTPUT, new ItemStack(Items.f_42415_, 5));
        // Index 2 is the output slot. Moving to the player merges first into the two diamonds
        // already in inventory slot 9, so all five go there, making seven.
        menu.m_7648_(rig.game.player, 2);
        assertEquals("empty | 7 minecraft:diamond", rig.mixer().getInventory().getStackInSlot(SLOT_OUTPUT) + " | " + inventory.m_8020_(9));
    }
}
