/*
 * Builds the mixer's menu from the block entity at a position in the player's level. Its data
 * comes from createContainerData, three machine slots wrap the mixer's item handler, and player
 * inventory slots follow them. machineSlotCount reports 3 to the base class.
 */
package com.fensafen.alloycraft.menu;

import com.fensafen.alloycraft.blockentity.AbstractMachineBlockEntity;
import com.fensafen.alloycraft.blockentity.MixerBlockEntity;
import com.fensafen.alloycraft.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

public class MixerMenu extends AbstractMachineMenu {

    public MixerMenu(int id, Inventory playerInventory, BlockPos pos) {
        // resolveData is static because it runs inside the super call, before the instance exists;
        // this is why the block entity is looked up twice.
        super(ModMenuTypes.MIXER.get(), id, playerInventory, resolveData(playerInventory, pos), pos);
        // Slots are added only when the entity is a MixerBlockEntity; otherwise the menu holds
        // only player slots.
        if (playerInventory.f_35978_.m_9236_().m_7702_(pos) instanceof MixerBlockEntity mixer) {
            this.m_38897_(new SlotItemHandler(mixer.getInventory(), MixerBlockEntity.SLOT_BASE, 44, 35));
            this.m_38897_(new SlotItemHandler(mixer.getInventory(), MixerBlockEntity.SLOT_MIX, 66, 35));
            this.m_38897_(new SlotItemHandler(mixer.getInventory(), MixerBlockEntity.SLOT_OUTPUT, 118, 35));
        }
        addPlayerInventory(playerInventory);
    }

    private static ContainerData resolveData(Inventory playerInventory, BlockPos pos) {
        BlockEntity be = playerInventory.f_35978_.m_9236_().m_7702_(pos);
        if (be instanceof AbstractMachineBlockEntity machine) {
            return machine.createContainerData();
        }
        // Three blank values keep the menu buildable when no machine entity is found.
        return new SimpleContainerData(3);
    }

    @Override
    protected int machineSlotCount() {
        return 3;
    }
}
