/*
 * Base container for the machine menus. The constructor keeps the synced ContainerData and block
 * position and registers the data for syncing. A subclass must add its machine slots first and
 * then call addPlayerInventory, because quick-move splits menu indices at machineSlotCount():
 * machine slots move to the player, and player slots move into the machine. Progress and its
 * maximum are read from data indices 0 and 1. The menu stays usable while the player is within 8
 * blocks of the block's centre.
 */
package com.fensafen.alloycraft.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Shared menu of AlloyCraft's machines: their {@link ContainerData} and the player inventory under a
 * 176x166 frame. Subclasses add their machine slots first, at menu indices [0, machineSlotCount()).
 */
public abstract class AbstractMachineMenu extends AbstractContainerMenu {

    protected final ContainerData data;
    protected final BlockPos pos;

    protected AbstractMachineMenu(MenuType<?> type, int id, Inventory playerInventory, ContainerData data, BlockPos pos) {
        super(type, id);
        this.data = data;
        this.pos = pos;
        // Adds every data value as a synced slot, so getProgress on the client follows the
        // server's value.
        this.m_38884_(data);
    }

    /** How many machine slots the subclass added before the player inventory. */
    protected abstract int machineSlotCount();

    public int getProgress() {
        return data.m_6413_(0);
    }

    public int getMaxProgress() {
        return data.m_6413_(1);
    }

    /** The 27 main inventory slots, then the 9 hotbar slots below them. */
    protected void addPlayerInventory(Inventory playerInventory) {
        // Main inventory indices 9 to 35 fill a 9-wide grid spaced 18 pixels apart. For example,
        // row 1, column 2 is inventory index 2 + 9 + 9 = 20, drawn at (44, 102).
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // The hotbar uses inventory indices 0 to 8 and sits on its own row at y 142.
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        // An empty slot moves nothing, and the empty result ends the caller's repeat loop.
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        // The copy keeps the pre-move stack, because m_38903_ shrinks stack in place.
        ItemStack original = stack.m_41777_();
        int machineSlots = machineSlotCount();
        // From a machine slot, the stack goes to the player range, filled from its end backwards.
        // From a player slot, it goes into [0, machineSlotCount()) in order. MenuTest: three
        // diamonds at menu index 3 leave two behind after the base slot takes one.
        boolean moved = index < machineSlots
                ? this.m_38903_(stack, machineSlots, this.f_38839_.size(), true)
                : this.m_38903_(stack, 0, machineSlots, false);
        if (!moved) {
            return ItemStack.f_41583_;
        }
        // A fully moved stack is replaced by the empty stack. A partly moved one stays, and
        // m_6654_ flags the slot as changed.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return original;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The check uses squared distance, so 64.0 means 8 blocks from the block's centre.
        return player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
    }
}
