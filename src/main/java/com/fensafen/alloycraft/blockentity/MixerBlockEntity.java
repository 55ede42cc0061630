/*
 * Runs a two-ingot alloy mixer that needs a gap block and a base block beneath it and holds one
 * base ingot, one mix ingot and an output stack. Each server tick, tickServer first checks the
 * base. It then fuses two matching inputs straight into output, or, while powered, looks up an
 * alloying recipe and counts progress toward a time scaled by heatMultiplier. When that time is
 * reached it moves the result to output and consumes one of each input. Players fill slots with
 * insertBase/insertMix and empty output with collect, while automation uses IItemHandler views
 * that insert into one input slot and extract only from output.
 */
package com.fensafen.alloycraft.blockentity;

import com.fensafen.alloycraft.AlloyCraftConfig;
import com.fensafen.alloycraft.alloy.Alloys;
import com.fensafen.alloycraft.menu.MixerMenu;
import com.fensafen.alloycraft.recipe.AlloyRecipe;
import com.fensafen.alloycraft.recipe.TwoInputRecipeInput;
import com.fensafen.alloycraft.registry.ModBlockEntities;
import com.fensafen.alloycraft.registry.ModItems;
import com.fensafen.alloycraft.registry.ModRecipeTypes;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shared logic for the basic (Tier 1) and advanced (Tier 2) mixers.
 * The two differ only in:
 *
 * <ul>
 *   <li>Max recipe tier (Basic refuses Tier 2 recipes)</li>
 *   <li>Accepted base (Advanced needs a cauldron, Basic also takes a composter)</li>
 *   <li>Process time, read from the config</li>
 * </ul>
 *
 * Inventory:
 *   0 = base ingot
 *   1 = mix ingot
 *   2 = output (extract only, 64 cap)
 *
 * Multi-block requirement: there must be AIR directly below the controller
 * with the base block one more down.
 */
public class MixerBlockEntity extends AbstractMachineBlockEntity {

    /**
     * Slot indices shared with the menu and the IItemHandler views; insertFromHand and view() take
     * one of these as the target slot.
     */
    public static final int SLOT_BASE = 0;
    public static final int SLOT_MIX  = 1;
    public static final int SLOT_OUTPUT = 2;

    /**
     * 2 for the advanced type, 1 for any other type; canProcess rejects recipes above it and
     * hasValidBase narrows the accepted base when it is 2 or more.
     */
    private final int maxTier;
    /**
     * Base cooking time before the heat multiplier; tickServer derives maxProgress from it on
     * every active tick.
     */
    private final int processTicks;

    /**
     * Input slots hold a single item, so at most one base and one mix ingot are ever loaded, and
     * output stacks to 64. Every slot change runs m_6596_ through onContentsChanged, which is why
     * insertInto writes merged stacks back with setStackInSlot.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(3) {
        @Override public int getSlotLimit(int slot) {
            return slot == SLOT_OUTPUT ? 64 : 1;
        }
        @Override public boolean isItemValid(int slot, ItemStack stack) {
            return slot != SLOT_OUTPUT && isMixerIngredient(stack);
        }
        @Override protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * Built once when the class loads, from every Alloys value; duplicates collapse in the set and
     * the copy cannot be modified.
     */
    private static final Set<Item> ALLOY_INGOTS = buildAlloyIngots();

    private static Set<Item> buildAlloyIngots() {
        Set<Item> set = new HashSet<>();
        for (Alloys alloy : Alloys.values()) {
            set.add(ModItems.ingotOf(alloy));
        }
        return Set.copyOf(set);
    }

    /**
     * Checks are ordered from cheap to costly: an m_41619_ stack is rejected first, then
     * Items.f_42415_ or a known alloy ingot passes at once, and only then is the registry path
     * suffix tested.
     */
    public static boolean isMixerIngredient(ItemStack stack) {
        if (stack.m_41619_()) return false;
        Item item = stack.m_41720_();
        if (item == Items.f_42415_ || ALLOY_INGOTS.contains(item)) {
            return true;
        }
        // Tag-free allowlist: accept any item whose path ends with "_ingot".
        return BuiltInRegistries.f_257033_.m_7981_(item).m_135815_().endsWith("_ingot");
    }

    public MixerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // Any type other than ADVANCED_MIXER, including BASIC_MIXER, yields a tier-1 mixer.
        boolean advanced = type == ModBlockEntities.ADVANCED_MIXER.get();
        this.maxTier = advanced ? 2 : 1;
        // Read once at construction, so later config changes only reach mixers created afterwards.
        this.processTicks = advanced ? AlloyCraftConfig.ADVANCED_MIXER_TICKS.get()
                                     : AlloyCraftConfig.BASIC_MIXER_TICKS.get();
    }

    // ----- Factories ----------------------------------------------------

    public static MixerBlockEntity basic(BlockPos pos, BlockState state) {
        return new MixerBlockEntity(ModBlockEntities.BASIC_MIXER.get(), pos, state);
    }

    public static MixerBlockEntity advanced(BlockPos pos, BlockState state) {
        return new MixerBlockEntity(ModBlockEntities.ADVANCED_MIXER.get(), pos, state);
    }

    // ----- Menu ---------------------------------------------------------

    @Override
    @Nullable
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        // The menu gets f_58858_, the same position every below-block offset in this class starts
        // from.
        return new MixerMenu(id, playerInventory, f_58858_);
    }

    // ----- Capability (IItemHandler view) -------------------------------

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The ingredient-side view ignores the side argument, so automation from any face can
        // insert only into the mix slot and extract only from output.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return LazyOptional.of(this::getMixerView).cast();
        }
        return super.getCapability(cap, side);
    }

    // ----- Multi-block check --------------------------------------------

    public boolean hasValidBase() {
        // Returning false when the level is unset also protects getRecipe, which is only reached
        // after this check passes in tickServer.
        if (f_58857_ == null) return false;
        // The block one below must pass m_60795_, and the base sits two below; a mixer placed
        // directly on its base fails here.
        BlockState gap = f_58857_.m_8055_(f_58858_.m_6625_(1));
        if (!gap.m_60795_()) return false;
        BlockState base = f_58857_.m_8055_(f_58858_.m_6625_(2));
        boolean isCauldron = base.m_60734_() instanceof AbstractCauldronBlock;
        boolean isComposter = base.m_60734_() == Blocks.f_50715_;
        // With maxTier 2 only AbstractCauldronBlock subclasses count, so the Blocks.f_50715_ match
        // is discarded.
        if (maxTier >= 2) {
            // Advanced never accepts composters.
            return isCauldron;
        }
        return isCauldron || isComposter;
    }

    /**
     * Heat multiplier applied to the process time. Values &lt; 1.0 speed up
     * cooking. The heat source is the block directly below the base; some
     * sources only count while lit. A matching base block halves the result
     * again.
     */
    public float heatMultiplier() {
        if (f_58857_ == null) return 1f;
        // Heat is read three blocks down, under the base two down; the first matching branch wins,
        // so later branches are never combined.
        BlockState under = f_58857_.m_8055_(f_58858_.m_6625_(3));
        BlockState base  = f_58857_.m_8055_(f_58858_.m_6625_(2));
        float multiplier = 1.0f;
        // Worked example: processTicks 200 with a 0.25 source gives 50 ticks, and a
        // Blocks.f_152477_ base halves the multiplier to 0.125, giving 25.
        if (under.m_60713_(Blocks.f_50083_) || (under.m_60713_(Blocks.f_50683_) && isLit(under))) {
            multiplier = 0.5f;
        } else if (under.m_60713_(Blocks.f_50084_) || (under.m_60713_(Blocks.f_50684_) && isLit(under))
                || (under.m_60713_(Blocks.f_50094_) && isLit(under))) {
            multiplier = 0.25f;
        } else if ((under.m_60713_(Blocks.f_50619_) && isLit(under)) || under.m_60713_(Blocks.f_49991_)) {
            multiplier = 0.2f;
        } else if (under.m_60713_(Blocks.f_50620_) && isLit(under)) {
            multiplier = 0.10f;
        }
        // This halving stacks with every branch, including no source: 1.0 becomes 0.5, and the
        // smallest product is 0.10 × 0.5 = 0.05.
        if (base.m_60713_(Blocks.f_152477_)) {
            multiplier *= 0.5f;
        }
        return multiplier;
    }

    private static boolean isLit(BlockState state) {
        // Blocks without the lit property count as unlit rather than failing the read.
        return state.m_61138_(BlockStateProperties.f_61443_) && state.m_61143_(BlockStateProperties.f_61443_);
    }

    // ----- Input -------------------------------------------------------

    public void insertBase(Player player, InteractionHand hand) {
        insertFromHand(player, hand, SLOT_BASE);
    }

    public void insertMix(Player player, InteractionHand hand) {
        insertFromHand(player, hand, SLOT_MIX);
    }

    private void insertFromHand(Player player, InteractionHand hand, int slot) {
        // Checks run in order (base, ingredient, free slot), and each failure sends its own
        // translated message and leaves the held stack untouched.
        if (!hasValidBase()) {
            player.m_5661_(Component.m_237115_("message.alloycraft.need_base"), true);
            return;
        }
        ItemStack held = player.m_21120_(hand);
        if (!isMixerIngredient(held)) {
            player.m_5661_(Component.m_237115_("message.alloycraft.only_ingots"), true);
            return;
        }
        if (!inventory.getStackInSlot(slot).m_41619_()) {
            player.m_5661_(Component.m_237115_("message.alloycraft.slot_occupied"), true);
            return;
        }
        // A one-count copy goes into the slot, since input slots hold only one item.
        ItemStack one = held.m_41777_();
        one.m_41764_(1);
        inventory.setStackInSlot(slot, one);
        // The held stack loses one item only when the player's m_150110_().f_35937_ flag is off;
        // otherwise the copy is extra.
        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
        }
        playSound(SoundEvents.f_12065_, 0.8f);
        BlockPos gap = f_58858_.m_6625_(1);
        // Both bursts are centred in the gap block: the base ingot high (y + 0.85) and the mix
        // ingot low (y + 0.15).
        double burstY = slot == SLOT_BASE
                ? gap.m_123342_() + 0.85
                : gap.m_123342_() + 0.15;
        spawnItemParticles(gap, burstY, one);
    }

    public void collect(Player player) {
        ItemStack out = inventory.getStackInSlot(SLOT_OUTPUT);
        if (out.m_41619_()) {
            player.m_5661_(Component.m_237115_("message.alloycraft.nothing_ready"), true);
            return;
        }
        // Output is cleared before the stack is handed to the player inventory's m_150079_.
        inventory.setStackInSlot(SLOT_OUTPUT, ItemStack.f_41583_);
        player.m_150109_().m_150079_(out);
        playSound(SoundEvents.f_12019_, 0.8f);
    }

    // ----- Particle / sound FX ------------------------------------------

    /**
     * Spawns a small item-shower above the base — used when
     * the player inserts an ingot so they get satisfying feedback.
     */
    private void spawnItemParticles(BlockPos pos, double cy, ItemStack stack) {
        // Does nothing when the level is unset or its f_46443_ flag is set; serverParticles
        // further requires a ServerLevel.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        // Spawns 14 particles showing the inserted item, spread 0.35/0.40/0.35 blocks on x/y/z at
        // speed 0.15.
        serverParticles(new ItemParticleOption(ParticleTypes.f_123752_, stack),
                pos.m_123341_() + 0.5, cy, pos.m_123343_() + 0.5,
                14, 0.35, 0.40, 0.35, 0.15);
    }

    /** Lightweight "whisk the pot" effect — a few sparkles above the base. */
    private void spawnWhiskSparkles(BlockPos pos) {
        if (f_58857_ == null || f_58857_.f_46443_) return;
        double x = pos.m_123341_() + 0.5;
        // Half a block below the controller is the middle of the gap block.
        double y = pos.m_123342_() - 0.5;
        double z = pos.m_123343_() + 0.5;
        serverParticles(ParticleTypes.f_123797_,
                x, y, z, 3, 0.4, 0.35, 0.4, 0.15);
        serverParticles(ParticleTypes.f_123810_,
                x, y, z, 1, 0.2, 0.2, 0.2, 0.04);
    }

    /** Done-state burst above the base. */
    private void spawnDoneBurst(BlockPos pos) {
        if (f_58857_ == null || f_58857_.f_46443_) return;
        // The burst sits 0.7 into the gap block, higher than the whisk sparkles, with 12
        // particles.
        BlockPos gap = pos.m_6625_(1);
        serverParticles(ParticleTypes.f_123797_,
                gap.m_123341_() + 0.5, gap.m_123342_() + 0.7, gap.m_123343_() + 0.5,
                12, 0.4, 0.35, 0.4, 0.25);
    }

    private void serverParticles(ParticleOptions options,
                                 double x, double y, double z, int count,
                                 double xd, double yd, double zd, double speed) {
        // On any level that is not a ServerLevel no particles are sent.
        if (f_58857_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(options, x, y, z, count, xd, yd, zd, speed);
        }
    }

    // ----- Handlers for menu / HUD --------------------------------------

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public IItemHandler getMixerView() {
        return view(SLOT_MIX);
    }

    public IItemHandler getBaseView() {
        return view(SLOT_BASE);
    }

    /**
     * Both views expose all three slots for reading, accept inserts only into insertSlot and only
     * for mixer ingredients, and allow extraction only from output. Anything refused is returned
     * unchanged, and other slots extract as an empty stack.
     */
    private IItemHandler view(int insertSlot) {
        return new IItemHandler() {
            @Override public int getSlots() { return 3; }
            @Override public ItemStack getStackInSlot(int slot) { return inventory.getStackInSlot(slot); }
            @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                if (slot != insertSlot) return stack;
                if (!isMixerIngredient(stack)) return stack;
                return inventory.insertItem(slot, stack, simulate);
            }
            @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
                if (slot != SLOT_OUTPUT) return ItemStack.f_41583_;
                return inventory.extractItem(slot, amount, simulate);
            }
            // Limits come from the backing handler, so inserts into an input slot still stop at
            // one item.
            @Override public int getSlotLimit(int slot) { return inventory.getSlotLimit(slot); }
            @Override public boolean isItemValid(int slot, ItemStack stack) {
                return slot == insertSlot && isMixerIngredient(stack);
            }
        };
    }

    // ----- Ticker -------------------------------------------------------

    @Override
    protected void tickServer(Level level, BlockPos pos, BlockState state) {
        // Losing the base drops all progress rather than pausing it.
        if (!hasValidBase()) {
            this.progress = 0;
            this.maxProgress = 0;
            setActive(false);
            return;
        }

        // Auto-fuse path: both ingot slots filled with identical stacks →
        // move the pair into the output slot and clear the inputs.
        ItemStack baseStack = inventory.getStackInSlot(SLOT_BASE);
        ItemStack mixStack  = inventory.getStackInSlot(SLOT_MIX);
        // Runs before the redstone check, so identical inputs fuse even without power and never
        // reach a recipe lookup. If output cannot take both, the inputs stay and each tick ends
        // here until output is emptied.
        if (!baseStack.m_41619_() && !mixStack.m_41619_() && canMerge(baseStack, mixStack)) {
            ItemStack two = baseStack.m_41777_();
            // Two items, one from each input slot, since input slots hold one each.
            two.m_41764_(2);
            if (insertInto(SLOT_OUTPUT, two)) {
                inventory.setStackInSlot(SLOT_BASE, ItemStack.f_41583_);
                inventory.setStackInSlot(SLOT_MIX,  ItemStack.f_41583_);
            }
            this.progress = 0;
            this.maxProgress = 0;
            setActive(false);
            return;
        }

        // The mix path below only runs while the controller receives
        // a redstone signal.
        if (level.m_277086_(pos) <= 0) {
            this.progress = 0;
            this.maxProgress = 0;
            setActive(false);
            return;
        }

        // An empty input resets progress, so removing an ingot mid-cycle restarts the count.
        if (baseStack.m_41619_() || mixStack.m_41619_()) {
            this.progress = 0;
            this.maxProgress = 0;
            setActive(false);
            return;
        }

        Optional<AlloyRecipe> recipe = getRecipe();
        if (recipe.isEmpty() || !canProcess(recipe.get())) {
            this.progress = 0;
            this.maxProgress = 0;
            setActive(false);
            return;
        }

        // Recomputed every active tick, so a heat source that changes mid-cycle takes effect
        // without resetting progress. Worked example: processTicks 10 × 0.05 = 0.5, cast to 0,
        // raised to 1.
        this.maxProgress = Math.max(1, (int) (processTicks * heatMultiplier()));
        this.progress++;

        // Every few ticks, sparkle above the base so the cauldron feels alive.
        if (this.progress % 4 == 0) {
            spawnWhiskSparkles(pos);
        }

        // canProcess confirmed room for the result earlier this tick, so the ignored insertInto
        // result and the single-item extracts consume exactly one base and one mix ingot per
        // alloy.
        if (this.progress >= this.maxProgress) {
            ItemStack result = recipe.get().getResult();
            result.m_41764_(AlloyCraftConfig.ALLOY_OUTPUT_COUNT.get());
            insertInto(SLOT_OUTPUT, result);
            inventory.extractItem(SLOT_BASE, 1, false);
            inventory.extractItem(SLOT_MIX,  1, false);
            this.progress = 0;
            this.maxProgress = 0;
            // Burst of glinting sparkles when the alloy pops out.
            spawnDoneBurst(pos);
        }

        setActive(true);
    }

    private Optional<AlloyRecipe> getRecipe() {
        ItemStack baseStack = inventory.getStackInSlot(SLOT_BASE);
        ItemStack mixStack  = inventory.getStackInSlot(SLOT_MIX);
        if (baseStack.m_41619_() || mixStack.m_41619_()) return Optional.empty();
        // The base stack goes first and the mix stack second in TwoInputRecipeInput; f_58857_ is
        // non-null here because tickServer checked hasValidBase.
        return f_58857_.m_7465_()
                .m_44015_(ModRecipeTypes.ALLOYING.get(),
                        new TwoInputRecipeInput(baseStack, mixStack),
                        f_58857_);
    }

    private boolean canProcess(AlloyRecipe recipe) {
        // A tier-2 recipe in a basic mixer is rejected here, and tickServer then resets progress
        // each tick.
        if (recipe.getTier() > maxTier) return false;
        ItemStack output = inventory.getStackInSlot(SLOT_OUTPUT);
        ItemStack result = recipe.getResult();
        result.m_41764_(AlloyCraftConfig.ALLOY_OUTPUT_COUNT.get());
        if (output.m_41619_()) return true;
        if (!canMerge(output, result)) return false;
        // Worked example: output 62 with a limit of 64 accepts a result of 2 (64 ≤ 64) but not 3
        // (65).
        return output.m_41613_() + result.m_41613_() <= output.m_41741_();
    }

    protected static boolean canMerge(ItemStack a, ItemStack b) {
        return ItemStack.m_150942_(a, b);
    }

    protected boolean insertInto(int slot, ItemStack stack) {
        // Either the whole stack goes in or nothing does; there is no partial insert, and a false
        // return leaves the slot unchanged.
        if (stack.m_41619_() || slot < 0 || slot >= inventory.getSlots()) return false;
        ItemStack current = inventory.getStackInSlot(slot);
        if (current.m_41619_()) {
            // The copy keeps the caller's stack separate from the slot contents.
            inventory.setStackInSlot(slot, stack.m_41777_());
            return true;
        }
        if (!canMerge(current, stack)) return false;
        int space = current.m_41741_() - current.m_41613_();
        // The room limit is the current stack's m_41741_ value, not the handler's slot limit.
        if (stack.m_41613_() > space) return false;
        current.m_41769_(stack.m_41613_());
        inventory.setStackInSlot(slot, current);
        return true;
    }

    // ----- NBT ----------------------------------------------------------

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Only the item slots are written here under the "inventory" key; maxTier and processTicks
        // are rebuilt from the type when the entity is constructed.
        tag.m_128365_("inventory", inventory.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads back the same "inventory" key that m_183515_ writes.
        inventory.deserializeNBT(tag.m_128469_("inventory"));
    }
}
