/*
 * Maps GUI requests to the multiplied crafting container on the server and to GuiManaita on the
 * client, and both sides get the same multiplier. resolveMultiplier reads the tier from the block
 * state for id 0 on a BlockManaita, and from the TileEntityHook for id 1 on a BlockHook. Any other
 * id, a mismatched block, a missing tile or a hook without a board gives -1, and both sides then
 * return null, so nothing opens.
 */
package jp.cyvenia.manaita.gui;

import jp.cyvenia.manaita.block.BlockHook;
import jp.cyvenia.manaita.block.BlockManaita;
import jp.cyvenia.manaita.block.ManaitaTier;
import jp.cyvenia.manaita.block.tile.TileEntityHook;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        int multiplier = this.resolveMultiplier(id, world, new BlockPos(x, y, z));
        return multiplier > 0 ? new ContainerManaita(player.field_71071_by, world, x, y, z, multiplier) : null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        int multiplier = this.resolveMultiplier(id, world, new BlockPos(x, y, z));
        return multiplier > 0 ? new GuiManaita(player.field_71071_by, world, x, y, z, multiplier) : null;
    }

    private int resolveMultiplier(int id, World world, BlockPos pos) {
        // The id must match the block type; id 0 sent for a hook falls through to -1.
        if (id == 0 && world.func_180495_p(pos).func_177230_c() instanceof BlockManaita) {
            ManaitaTier tier = world.func_180495_p(pos).func_177229_b(BlockManaita.TIER);
            return tier.getMultiplier();
        }
        if (id == 1 && world.func_180495_p(pos).func_177230_c() instanceof BlockHook) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity instanceof TileEntityHook) {
                ManaitaTier tier = ((TileEntityHook) tileEntity).getTier();
                return tier == null ? -1 : tier.getMultiplier();
            }
        }
        return -1;
    }
}
