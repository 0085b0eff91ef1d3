// Stand-in for Minecraft's CraftingMenu.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class CraftingMenu extends AbstractContainerMenu {
    public static final int RESULT_SLOT = 0;

    private final SimpleContainer craftSlots = new SimpleContainer(9) {
        @Override
        public void setChanged() {
            slotsChanged(this);
        }
    };
    private final SimpleContainer resultSlots = new SimpleContainer(1);
    private final ContainerLevelAccess access;
    private boolean placingRecipe;

    public CraftingMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        // The vanilla crafting menu type is not registered in the stand-in.
        super(null, containerId);
        this.access = access;
        // Only the result and nine grid slots exist here, so grid slot i is menu slot i + 1;
        // Minecraft also adds the player's inventory slots after them.
        addSlot(new Slot(resultSlots, 0));
        for (int slot = 0; slot < 9; slot++) {
            addSlot(new Slot(craftSlots, slot));
        }
    }

    @Override
    public void slotsChanged(Container container) {
        if (!placingRecipe) {
            access.execute((level, pos) -> updateResult(level, null));
        }
    }

    // The recipe book fills the grid between this call and finishPlacingRecipe.
    public void beginPlacingRecipe() {
        this.placingRecipe = true;
    }

    public void finishPlacingRecipe(ServerLevel level, RecipeHolder<CraftingRecipe> recipe) {
        this.placingRecipe = false;
        updateResult(level, recipe);
    }

    private void updateResult(Level level, @Nullable RecipeHolder<CraftingRecipe> placed) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        CraftingInput input = new CraftingInput(craftSlots.getItems());
        // Unlike Minecraft, nothing here asks whether the player may use the recipe before the
        // result is filled.
        ItemStack result = Optional.ofNullable(placed)
                .filter(recipe -> recipe.value().matches(input, level))
                .or(() -> serverLevel.recipeAccess().getRecipeFor(input, level))
                .map(recipe -> recipe.value().assemble(input))
                .orElse(ItemStack.EMPTY);
        resultSlots.setItem(0, result);
        broadcastChanges();
    }
}
