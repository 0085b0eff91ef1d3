/*
 * Item form of BlockManaita that keeps the tier in the item's damage value. Subtypes are enabled,
 * the damage is returned unchanged as metadata, and both the translation key and the tooltip are
 * built from the stack.
 */
package jp.cyvenia.manaita.item;

import java.util.List;

import jp.cyvenia.manaita.block.BlockManaita;
import jp.cyvenia.manaita.block.ManaitaTier;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemBlockManaita extends ItemBlock {

    public ItemBlockManaita(BlockManaita block) {
        super(block);
        this.func_77627_a(true);
        this.func_77656_e(0);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // ManaitaTier.byMeta turns the damage into a tier, so a tier with id "x" gets the key
        // "tile.manaita.x_manaita".
        return "tile.manaita." + ManaitaTier.byMeta(stack.func_77960_j()).getId() + "_manaita";
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        BlockManaita.appendTooltip(tooltip, stack);
    }
}
