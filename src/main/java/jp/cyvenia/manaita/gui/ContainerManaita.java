/*
 * Runs a crafting-table container whose output is the normal recipe result multiplied by a fixed
 * factor. Each time the crafting grid changes, the grid is matched against the recipe manager, and
 * the result is copied, its count scaled, and placed in the result slot. On the server, the result
 * is also sent straight to the player in a slot packet. The container stays open only while the
 * player is within a squared distance of 64 from the block centre and the block there is a
 * BlockManaita or a BlockHook.
 */
package jp.cyvenia.manaita.gui;

import jp.cyvenia.manaita.block.BlockHook;
import jp.cyvenia.manaita.block.BlockManaita;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ContainerManaita extends ContainerWorkbench {

    private final EntityPlayer player;
    private final World world;
    private final BlockPos pos;
    private final int magnification;

    public ContainerManaita(InventoryPlayer playerInventory, World world, int x, int y, int z, int magnification) {
        super(playerInventory, world, new BlockPos(x, y, z));
        this.player = playerInventory.field_70458_d;
        this.world = world;
        this.pos = new BlockPos(x, y, z);
        // Clamped so that a zero or negative factor still gives at least the plain recipe count;
        // for example, 0 becomes 1.
        this.magnification = Math.max(1, magnification);
        // Recomputes the output once all fields are set.
        this.func_75130_a(this.field_75162_e);
    }

    @Override
    public void func_75130_a(IInventory inventoryIn) {
        ItemStack result = CraftingManager.func_82787_a(this.field_75162_e, this.world);
        if (!result.func_190926_b()) {
            // Scaling works on a copy; for example, a recipe giving 4 with magnification 8 puts 32
            // in the slot.
            result = result.func_77946_l();
            result.func_190920_e(result.func_190916_E() * this.magnification);
        }
        this.field_75160_f.func_70299_a(0, result);
        // Only a server-side player container sends the packet; a client container just sets its
        // local slot.
        if (!this.world.field_72995_K && this.player instanceof EntityPlayerMP) {
            ((EntityPlayerMP) this.player).field_71135_a.func_147359_a(new SPacketSetSlot(this.field_75152_c, 0, result));
        }
        this.func_75142_b();
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        if (playerIn.func_70092_e((double) this.pos.func_177958_n() + 0.5D, (double) this.pos.func_177956_o() + 0.5D, (double) this.pos.func_177952_p() + 0.5D) > 64.0D) {
            return false;
        }
        if (this.world.func_175623_d(this.pos)) {
            return false;
        }
        // Both block types are accepted because GuiHandler opens this container for either one.
        return this.world.func_180495_p(this.pos).func_177230_c() instanceof BlockManaita || this.world.func_180495_p(this.pos).func_177230_c() instanceof BlockHook;
    }

    public int getMagnification() {
        return this.magnification;
    }
}
