/*
 * Plain plate item, registered as manaita:plate in the mod's creative tab, whose only behaviour is
 * a single translated tooltip line.
 */
package jp.cyvenia.manaita.item;

import java.util.List;

import jp.cyvenia.manaita.ManaitaMod;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class ItemPlate extends Item {

    public ItemPlate() {
        this.setRegistryName("manaita", "plate");
        this.func_77655_b("manaita.plate");
        this.func_77637_a(ManaitaMod.CREATIVE_TAB);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Adds the same line for every stack and ignores the world and the tooltip flag.
        tooltip.add(I18n.func_74838_a("tooltip.manaita.plate"));
    }
}
