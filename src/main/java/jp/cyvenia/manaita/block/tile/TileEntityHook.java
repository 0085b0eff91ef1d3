/*
 * Stores an optional board tier on a hook block's tile and keeps it in sync between saved data,
 * the server and clients. setTier stores the tier and, when a world is attached, refreshes the
 * block at this position. The write method saves the tier id under "BoardTier", and the read
 * method restores it by matching that id against ManaitaTier.values(). The update tag and the
 * update packet both reuse the write method. onDataPacket feeds the packet's compound back through
 * the read method and then refreshes the block, so a tier set on one side reaches the other under
 * the same key.
 */
package jp.cyvenia.manaita.block.tile;

import javax.annotation.Nullable;

import jp.cyvenia.manaita.block.ManaitaTier;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityHook extends TileEntity {

    /**
     * Null means no board is attached; hasBoard and GuiHandler both treat null as absent.
     */
    @Nullable
    private ManaitaTier tier;

    @Nullable
    public ManaitaTier getTier() {
        return this.tier;
    }

    public boolean hasBoard() {
        return this.tier != null;
    }

    public void setTier(@Nullable ManaitaTier tier) {
        this.tier = tier;
        this.func_70296_d();
        // The null check lets setTier run on a tile that has no world yet, in which case only the
        // field changes.
        if (this.field_145850_b != null) {
            this.field_145850_b.func_175704_b(this.field_174879_c, this.field_174879_c);
            this.field_145850_b.func_184138_a(
                this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c), this.field_145850_b.func_180495_p(this.field_174879_c), 3);
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        if (this.tier != null) {
            compound.func_74778_a("BoardTier", this.tier.getId());
        }
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        if (compound.func_74764_b("BoardTier")) {
            String id = compound.func_74779_i("BoardTier");
            // Lookup is a linear scan by id string, so the saved form does not depend on enum
            // order.
            for (ManaitaTier value : ManaitaTier.values()) {
                if (value.getId().equals(id)) {
                    this.tier = value;
                    return;
                }
            }
        }
        // Reached when the key is missing or holds an id that matches no tier, so the board ends
        // up cleared rather than keeping an earlier value.
        this.tier = null;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return this.func_189515_b(new NBTTagCompound());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(this.field_174879_c, 1, this.func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        this.func_145839_a(pkt.func_148857_g());
        if (this.field_145850_b != null) {
            this.field_145850_b.func_175704_b(this.field_174879_c, this.field_174879_c);
            IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
            this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
        }
    }
}
