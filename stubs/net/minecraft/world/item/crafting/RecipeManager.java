// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<RecipeHolder<CraftingRecipe>> recipes;

    public RecipeManager(List<RecipeHolder<CraftingRecipe>> recipes) {
        this.recipes = recipes;
    }

    public Optional<RecipeHolder<CraftingRecipe>> getRecipeFor(CraftingInput input, Level level) {
        return recipes.stream().filter(recipe -> recipe.value().matches(input, level)).findFirst();
    }
}
