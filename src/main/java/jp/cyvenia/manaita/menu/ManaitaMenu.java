/*
 * Crafting menu opened at a board or hook that multiplies the crafted output. Both constructors
 * clamp the multiplier to at least 1. On the client, fromNetwork builds the menu from a buffer
 * holding the block position and the multiplier. After vanilla recomputes the result in
 * slotsChanged, or after a recipe-book placement, applyMultiplier rescales the result slot.
 * stillValid keeps the menu open only near a block that still counts as a workbench.
 */
package jp.cyvenia.manaita.menu;

import jp.cyvenia.manaita.registry.ModBlocks;
import jp.cyvenia.manaita.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.state.BlockState;

public class ManaitaMenu extends CraftingMenu {
    private final BlockPos blockPos;
    private final int multiplier;
    private final Player owner;

    public ManaitaMenu(int id, Inventory inventory, FriendlyByteBuf buffer) {
        // The position is read before the multiplier, so data sent for this menu must be written
        // in that order.
        this(id, inventory, buffer.readBlockPos(), Math.max(1, buffer.readVarInt()));
    }

    public ManaitaMenu(int id, Inventory inventory, BlockPos blockPos, int multiplier) {
        super(id, inventory, ContainerLevelAccess.create(inventory.player.level(), blockPos));
        this.blockPos = blockPos.immutable();
        this.multiplier = Math.max(1, multiplier);
        this.owner = inventory.player;
    }

    public static ManaitaMenu fromNetwork(int id, Inventory inventory, FriendlyByteBuf buffer) {
        return new ManaitaMenu(id, inventory, buffer);
    }

    @Override
    public MenuType<?> getType() {
        // Returns the mod's menu type rather than the one CraftingMenu passes to its own super
        // constructor.
        return ModMenus.MANAITA.get();
    }

    public int getMultiplier() {
        return multiplier;
    }

    @Override
    public void slotsChanged(Container inventory) {
        super.slotsChanged(inventory);
        applyMultiplier();
    }

    @Override
    public void finishPlacingRecipe(ServerLevel level, RecipeHolder<CraftingRecipe> recipe) {
        super.finishPlacingRecipe(level, recipe);
        applyMultiplier();
    }

    // Scales the crafting result by the board multiplier, server side only.
    private void applyMultiplier() {
        if (!(this.owner instanceof ServerPlayer)) {
            return;
        }

        ItemStack current = this.slots.get(RESULT_SLOT).getItem();
        if (current.isEmpty()) {
            return;
        }

        int baseCount = current.getCount();
        // Multiplied as a long and capped at Integer.MAX_VALUE so large multipliers cannot wrap
        // negative; for example, 4 × 8 gives 32.
        long multipliedLong = (long) baseCount * multiplier;
        int multipliedCount = multipliedLong > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) multipliedLong;
        multipliedCount = Math.max(1, multipliedCount);
        // With a multiplier of 1 nothing changes, so the slot is left alone and no update is
        // broadcast.
        if (baseCount == multipliedCount) {
            return;
        }

        ItemStack multiplied = current.copy();
        multiplied.setCount(multipliedCount);
        this.slots.get(RESULT_SLOT).set(multiplied);
        // Sends the new count to the client, which skips this scaling itself.
        this.broadcastChanges();
    }

    @Override
    public boolean stillValid(Player player) {
        // 64 is 8 squared, so the player must be within 8 blocks of the block centre.
        if (player.distanceToSqr(blockPos.getX() + 0.5d, blockPos.getY() + 0.5d, blockPos.getZ() + 0.5d) > 64.0d) {
            return false;
        }
        BlockState state = player.level().getBlockState(blockPos);
        return ModBlocks.isValidManaitaWorkbench(state);
    }
}
