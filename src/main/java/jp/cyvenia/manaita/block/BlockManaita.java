/*
 * A flat board block that packs both its tier and its horizontal axis into metadata: the tier's
 * getMeta() goes in the low three bits, and bit 8 is set for the X axis. The tier comes from meta
 * at placement, and the axis comes from the placer. The board needs a solid upward side on the
 * block below, and func_189540_a drops and removes it once that is gone. On the server a
 * right-click opens GUI id 0, and appendTooltip shows a stack's tier multiplier.
 */
package jp.cyvenia.manaita.block;

import java.util.List;

import jp.cyvenia.manaita.ManaitaMod;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockManaita extends Block {
    public static final PropertyEnum<ManaitaTier> TIER = PropertyEnum.func_177709_a("tier", ManaitaTier.class);
    /**
     * Y is left out of the allowed values, so the board always lies flat and only turns between
     * two orientations.
     */
    public static final PropertyEnum<EnumFacing.Axis> AXIS = PropertyEnum.func_177706_a("axis", EnumFacing.Axis.class, EnumFacing.Axis.X, EnumFacing.Axis.Z);

    /**
     * Both shapes are plates 1/16 tall resting on y=0. SHAPE_Z measures 14/16 along x and 10/16
     * along z, and SHAPE_X is the same plate turned a quarter.
     */
    private static final AxisAlignedBB SHAPE_Z = new AxisAlignedBB(1f / 16f, 0f, 3f / 16f, 15f / 16f, 1f / 16f, 13f / 16f);
    private static final AxisAlignedBB SHAPE_X = new AxisAlignedBB(3f / 16f, 0f, 1f / 16f, 13f / 16f, 1f / 16f, 15f / 16f);

    public BlockManaita() {
        super(Material.field_151575_d);
        setRegistryName("manaita", "manaita");
        this.func_149663_c("manaita");
        this.func_149647_a(ManaitaMod.CREATIVE_TAB);
        this.func_149711_c(0.5f);
        this.func_149672_a(SoundType.field_185848_a);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(TIER, ManaitaTier.WOODEN).func_177226_a(AXIS, EnumFacing.Axis.Z));
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return state.func_177229_b(AXIS) == EnumFacing.Axis.X ? SHAPE_X : SHAPE_Z;
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // Only the block directly under pos counts, and its UP side must be solid.
        return worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP);
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // This reuses the placement check, so the board drops as soon as its support no longer
        // passes.
        if (!func_176196_c(worldIn, pos)) {
            this.func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);
        }
    }

    @Override
    public IBlockState getStateForPlacement(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // A placer facing along the X axis gives X; any other facing gives Z.
        EnumFacing horizontal = placer.func_174811_aO();
        EnumFacing.Axis axis = horizontal.func_176740_k() == EnumFacing.Axis.X ? EnumFacing.Axis.X : EnumFacing.Axis.Z;
        // The tier is decoded from meta through ManaitaTier.byMeta.
        return this.func_176223_P().func_177226_a(TIER, ManaitaTier.byMeta(meta)).func_177226_a(AXIS, axis);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // The state is written again with the axis recomputed the same way as in
        // getStateForPlacement, and the tier already in state is kept.
        EnumFacing horizontal = placer.func_174811_aO();
        EnumFacing.Axis axis = horizontal.func_176740_k() == EnumFacing.Axis.X ? EnumFacing.Axis.X : EnumFacing.Axis.Z;
        worldIn.func_180501_a(pos, state.func_177226_a(AXIS, axis), 2);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (worldIn.field_72995_K) {
            return true;
        }

        // The board always opens GUI id 0 on the server, with no conditions.
        playerIn.openGui(ManaitaMod.INSTANCE, 0, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }

    @Override
    public int func_180651_a(IBlockState state) {
        // Only the tier's meta is returned, without axis bit 8.
        return ((ManaitaTier) state.func_177229_b(TIER)).getMeta();
    }

    @Override
    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items) {
        // One stack is added per ManaitaTier, in the enum's declared order, each with the tier's
        // meta as its damage.
        for (ManaitaTier tier : ManaitaTier.values()) {
            items.add(new ItemStack(this, 1, tier.getMeta()));
        }
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // For example, tier meta 2 with axis X gives 2 | 8 = 10, and with axis Z it stays 2. Tier
        // metas have to fit in 0..7, because func_176203_a masks with 7.
        int meta = ((ManaitaTier) state.func_177229_b(TIER)).getMeta();
        if (state.func_177229_b(AXIS) == EnumFacing.Axis.X) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Decoding mirrors func_176201_c: meta 10 gives tier byMeta(10 & 7 = 2) and axis X, since
        // 10 & 8 is nonzero.
        ManaitaTier tier = ManaitaTier.byMeta(meta & 7);
        EnumFacing.Axis axis = (meta & 8) == 0 ? EnumFacing.Axis.Z : EnumFacing.Axis.X;
        return this.func_176223_P().func_177226_a(TIER, tier).func_177226_a(AXIS, axis);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, TIER, AXIS);
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    public static void appendTooltip(List<String> tooltip, ItemStack stack) {
        // The stack's metadata is read as the tier, using the same encoding as placement. The line
        // added is the multiplier followed by "x", for example "4x" for a multiplier of 4.
        ManaitaTier tier = ManaitaTier.byMeta(stack.func_77960_j());
        tooltip.add(tier.getMultiplier() + "x");
    }
}
