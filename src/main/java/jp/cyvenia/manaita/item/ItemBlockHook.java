/*
 * Item form of a block that shows one fixed icon for every damage value; that icon is loaded on
 * the client when item icons are registered.
 */
package jp.cyvenia.manaita.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.IIcon;

public class ItemBlockHook extends ItemBlock {

    @SideOnly(Side.CLIENT)
    private IIcon icon;

    public ItemBlockHook(Block block) {
        super(block);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        this.icon = register.func_94245_a("manaita:manaita_hook");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        // Damage is ignored, and the result is null until icon registration has run.
        return this.icon;
    }

    @Override
    public int func_94901_k() {
        return 1;
    }

}
