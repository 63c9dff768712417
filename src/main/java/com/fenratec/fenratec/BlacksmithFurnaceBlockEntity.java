/*
 * Runs a furnace with two independent lanes: slots 0–5 hold each lane's input, fuel and output,
 * and four per-lane arrays count burn ticks, burn length, cook progress and cook length.
 * serverTick steps both lanes on every call: it looks up a smelting recipe for the lane's input,
 * starts a new burn from ForgeHooks.getBurnTime when the lane has run out and can run, advances
 * progress until it reaches cookTotal and then calls smelt, and otherwise drains progress by 2 per
 * tick. The data object exposes the eight counters by index to BlacksmithFurnaceMenu. m_183515_
 * and m_142466_ save and load the counters under named keys next to the items. The block's LIT
 * property follows whether either lane is burning.
 */
package com.fenratec.fenratec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlacksmithFurnaceBlockEntity extends BlockEntity implements Container, MenuProvider {

    public static final int INPUT_1 = 0, INPUT_2 = 1;
    public static final int FUEL_1 = 2, FUEL_2 = 3;
    public static final int OUTPUT_1 = 4, OUTPUT_2 = 5;

    // Two independent smelting lanes, each with its own input, fuel and output slot
    private static final int[] INPUT_SLOT = {INPUT_1, INPUT_2};
    private static final int[] FUEL_SLOT = {FUEL_1, FUEL_2};
    private static final int[] OUTPUT_SLOT = {OUTPUT_1, OUTPUT_2};

    /**
     * Six slots whose indexes match the constants above; not final because m_142466_ replaces the
     * list on load.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(6, ItemStack.f_41583_);

    /**
     * Burn ticks left per lane, counted down by one each tick in serverTick.
     */
    private final int[] litTime = new int[2];
    /**
     * Length of the lane's current burn, set at ignition; the menu divides litTime by it to size
     * the flame.
     */
    private final int[] litDuration = new int[2];
    private final int[] cookProgress = new int[2];
    /**
     * Starts at 200 and is overwritten from the recipe while cooking; m_142466_ falls back to 200
     * when the key is absent.
     */
    private final int[] cookTotal = {200, 200};

    public BlacksmithFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BLACKSMITH_FURNACE.get(), pos, state);
    }

    /**
     * Index layout that BlacksmithFurnaceMenu depends on: 0–3 are the burn pairs (lane 1 litTime,
     * litDuration, then lane 2) and 4–7 the cook pairs; unknown indexes read as 0 and writes to
     * them are ignored.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> litTime[0];
                case 1 -> litDuration[0];
                case 2 -> litTime[1];
                case 3 -> litDuration[1];
                case 4 -> cookProgress[0];
                case 5 -> cookTotal[0];
                case 6 -> cookProgress[1];
                case 7 -> cookTotal[1];
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> litTime[0] = value;
                case 1 -> litDuration[0] = value;
                case 2 -> litTime[1] = value;
                case 3 -> litDuration[1] = value;
                case 4 -> cookProgress[0] = value;
                case 5 -> cookTotal[0] = value;
                case 6 -> cookProgress[1] = value;
                case 7 -> cookTotal[1] = value;
            }
        }

        @Override
        public int m_6499_() {
            // Must equal the SimpleContainerData(8) size built by the menu's network constructor.
            return 8;
        }
    };

    public static void serverTick(Level level, BlockPos pos, BlockState state, BlacksmithFurnaceBlockEntity be) {
        // Read from the block state before the loop so the comparison after the loop reflects both
        // lanes together.
        boolean wasLit = state.m_61143_(BlacksmithFurnaceBlock.LIT);
        boolean dirty = false;

        for (int lane = 0; lane < 2; lane++) {
            // Captured before the decrement, so a lane whose last burn tick runs out this call
            // still counts as a change at the end.
            boolean wasLaneLit = be.litTime[lane] > 0;
            if (be.litTime[lane] > 0) be.litTime[lane]--;

            ItemStack input = be.items.get(INPUT_SLOT[lane]);
            ItemStack fuel = be.items.get(FUEL_SLOT[lane]);

            // Recipe lookup sees only the input stack, wrapped in its own SimpleContainer; an
            // input for which m_41619_ is true gets no lookup.
            Optional<SmeltingRecipe> recipe = input.m_41619_()
                    ? Optional.empty()
                    : level.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(input), level);

            // A lane runs only with a matching recipe and room for its result in that lane's
            // output slot.
            boolean canRun = recipe.isPresent() && be.canOutput(recipe.get(), OUTPUT_SLOT[lane]);

            // Idle branch: no burn left and either nothing to cook or no fuel, so progress decays
            // by 2 per tick, e.g. 150 reaches 0 after 75 ticks.
            if (be.litTime[lane] <= 0 && (!canRun || fuel.m_41619_())) {
                if (be.cookProgress[lane] > 0) {
                    be.cookProgress[lane] = Math.max(0, be.cookProgress[lane] - 2);
                }
            } else {
                // Ignites only when the lane has burned out and can run; fuel whose burn time is 0
                // leaves the lane unlit and its progress then decays below.
                if (be.litTime[lane] <= 0 && canRun) {
                    int burn = ForgeHooks.getBurnTime(fuel, RecipeType.f_44108_);
                    if (burn > 0) {
                        // Both counters get the same value so the flame starts full and litTime /
                        // litDuration shrinks from 1.
                        be.litTime[lane] = be.litDuration[lane] = burn;
                        dirty = true;
                        // The item is taken before the stack is shrunk, so the slot's replacement
                        // can still be chosen from it after the stack runs out.
                        Item fuelItem = fuel.m_41720_();
                        fuel.m_41774_(1);
                        if (fuel.m_41619_())
                            be.items.set(FUEL_SLOT[lane], fuelItem.m_41470_()
                                    ? new ItemStack(fuelItem.m_41469_()) : ItemStack.f_41583_);
                    }
                }

                if (be.litTime[lane] > 0 && canRun) {
                    // Refreshed every tick from the recipe and clamped to at least 1; with a total
                    // of 200, the 200th lit tick resets progress to 0 and smelts one item.
                    be.cookTotal[lane] = Math.max(1, recipe.get().m_43753_());
                    if (++be.cookProgress[lane] >= be.cookTotal[lane]) {
                        be.cookProgress[lane] = 0;
                        be.smelt(recipe.get(), INPUT_SLOT[lane], OUTPUT_SLOT[lane]);
                        dirty = true;
                    }
                } else if (be.cookProgress[lane] > 0) {
                    be.cookProgress[lane] = Math.max(0, be.cookProgress[lane] - 2);
                }
            }

            if (wasLaneLit != (be.litTime[lane] > 0)) dirty = true;
        }

        boolean nowLit = be.litTime[0] > 0 || be.litTime[1] > 0;
        if (wasLit != nowLit) {
            // Rewrites the block state only when the combined lit status flips, not every tick.
            level.m_7731_(pos, state.m_61124_(BlacksmithFurnaceBlock.LIT, nowLit), 3);
            dirty = true;
        }

        // m_6596_ runs at most once per tick, covering fuel use, smelting, lane lit changes and
        // LIT changes.
        if (dirty) be.m_6596_();
    }

    /**
     * Fails for an empty recipe result; an empty output always fits; otherwise the stacks must
     * pass m_150942_ and their combined count must stay within out.m_41741_, e.g. 63 + 1 fits a
     * limit of 64 but 64 + 1 does not.
     */
    private boolean canOutput(SmeltingRecipe recipe, int outSlot) {
        ItemStack result = recipe.m_8043_(f_58857_.m_9598_());
        if (result.m_41619_()) return false;
        ItemStack out = items.get(outSlot);
        if (out.m_41619_()) return true;
        if (!ItemStack.m_150942_(out, result)) return false;
        return out.m_41613_() + result.m_41613_() <= out.m_41741_();
    }

    /**
     * Called only after canOutput passed in the same tick; an empty output slot gets
     * result.m_41777_() rather than the recipe's own stack, and one input item is consumed per
     * smelt.
     */
    private void smelt(SmeltingRecipe recipe, int inSlot, int outSlot) {
        ItemStack result = recipe.m_8043_(f_58857_.m_9598_());
        ItemStack out = items.get(outSlot);
        if (out.m_41619_()) items.set(outSlot, result.m_41777_());
        else out.m_41769_(result.m_41613_());
        items.get(inSlot).m_41774_(1);
    }

    @Override public int m_6643_() { return 6; }
    @Override public boolean m_7983_() { for (ItemStack s : items) if (!s.m_41619_()) return false; return true; }
    @Override public @NotNull ItemStack m_8020_(int slot) { return items.get(slot); }
    @Override public @NotNull ItemStack m_7407_(int slot, int amount) { return ContainerHelper.m_18969_(items, slot, amount); }
    @Override public @NotNull ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(items, slot); }
    /**
     * The stack is stored first and then clamped to m_6893_ in place, so the slot holds the
     * clamped count.
     */
    @Override public void m_6836_(int slot, @NotNull ItemStack stack) {
        items.set(slot, stack);
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }
    @Override public boolean m_6542_(@NotNull Player player) {
        // Refuses a player once this block entity is no longer the one at its position; otherwise
        // compares m_20275_ against the block centre with 64.
        if (f_58857_ == null || f_58857_.m_7702_(f_58858_) != this) return false;
        return player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64;
    }
    /**
     * Outputs reject every stack; fuel slots take items with a positive burn time or
     * Items.f_42446_, the same test as the menu's FuelSlot; inputs accept anything.
     */
    @Override public boolean m_7013_(int slot, @NotNull ItemStack stack) {
        if (slot == OUTPUT_1 || slot == OUTPUT_2) return false;
        if (slot == FUEL_1 || slot == FUEL_2)
            return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0
                    || stack.m_150930_(Items.f_42446_);
        return true;
    }
    @Override public void m_6211_() { items.clear(); }

    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237115_("container.blacksmith_furnace");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, @NotNull Inventory inv, @NotNull Player player) {
        // Hands the menu this container and the live data object, so menu slots and counters act
        // on this block entity directly.
        return new BlacksmithFurnaceMenu(id, inv, this, data);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, items);
        // Suffixes 1 and 2 stand for lanes 0 and 1; m_142466_ reads the same keys.
        tag.m_128405_("LitTime1", litTime[0]);
        tag.m_128405_("LitTime2", litTime[1]);
        tag.m_128405_("LitDuration1", litDuration[0]);
        tag.m_128405_("LitDuration2", litDuration[1]);
        tag.m_128405_("CookProgress1", cookProgress[0]);
        tag.m_128405_("CookProgress2", cookProgress[1]);
        tag.m_128405_("CookTotal1", cookTotal[0]);
        tag.m_128405_("CookTotal2", cookTotal[1]);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh list is built before reading, so slots missing from the tag end up with
        // ItemStack.f_41583_ instead of keeping older stacks.
        items = NonNullList.m_122780_(6, ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, items);
        litTime[0]     = tag.m_128451_("LitTime1");
        litTime[1]     = tag.m_128451_("LitTime2");
        litDuration[0] = tag.m_128451_("LitDuration1");
        litDuration[1] = tag.m_128451_("LitDuration2");
        cookProgress[0] = tag.m_128451_("CookProgress1");
        cookProgress[1] = tag.m_128451_("CookProgress2");
        cookTotal[0]   = tag.m_128441_("CookTotal1") ? tag.m_128451_("CookTotal1") : 200;
        cookTotal[1]   = tag.m_128441_("CookTotal2") ? tag.m_128451_("CookTotal2") : 200;
    }
}
