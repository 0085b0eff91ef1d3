/*
 * A wall-mounted hook block that holds at most one board tier in a TileEntityHook and shows it
 * through the BOARD state property. Only FACING goes into metadata; func_176221_a fills in BOARD
 * each time from the tile entity's tier. Placement and neighbour checks all go through
 * canAttachTo. When the check fails in func_189540_a, or when func_180663_b runs, any held board
 * is dropped through dropAttachedBoard. On right-click, the hook takes a held board if it is
 * empty, gives the board back on a shift-click, and otherwise opens GUI id 1.
 */
package jp.cyvenia.manaita.block;

import javax.annotation.Nullable;

import jp.cyvenia.manaita.ManaitaMod;
import jp.cyvenia.manaita.block.tile.TileEntityHook;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockHook extends Block implements ITileEntityProvider {
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    /**
     * BOARD is never written to metadata, so a state built by func_176203_a always carries EMPTY
     * until func_176221_a reads the tile entity.
     */
    public static final PropertyEnum<HookBoardState> BOARD = PropertyEnum.func_177709_a("board", HookBoardState.class);

    /**
     * Each shape is a plate 10/16 wide, 14/16 tall and 1/16 thick. For NORTH it sits at z
     * 15/16..1, against the side where canAttachTo looks for support for a north-facing hook.
     */
    private static final AxisAlignedBB SHAPE_NORTH = new AxisAlignedBB(3f / 16f, 1f / 16f, 15f / 16f, 13f / 16f, 15f / 16f, 1f);
    private static final AxisAlignedBB SHAPE_SOUTH = new AxisAlignedBB(3f / 16f, 1f / 16f, 0f, 13f / 16f, 15f / 16f, 1f / 16f);
    private static final AxisAlignedBB SHAPE_WEST = new AxisAlignedBB(15f / 16f, 1f / 16f, 3f / 16f, 1f, 15f / 16f, 13f / 16f);
    private static final AxisAlignedBB SHAPE_EAST = new AxisAlignedBB(0f, 1f / 16f, 3f / 16f, 1f / 16f, 15f / 16f, 13f / 16f);

    public BlockHook() {
        super(Material.field_151575_d);
        setRegistryName("manaita", "manaita_hook");
        this.func_149663_c("manaita.manaita_hook");
        this.func_149647_a(ManaitaMod.CREATIVE_TAB);
        this.func_149711_c(0.375f);
        this.func_149672_a(SoundType.field_185848_a);
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(FACING, EnumFacing.NORTH)
                .func_177226_a(BOARD, HookBoardState.EMPTY));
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
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // FACING only takes horizontal values, so the default branch here is NORTH.
        switch ((EnumFacing) state.func_177229_b(FACING)) {
            case SOUTH:
                return SHAPE_SOUTH;
            case WEST:
                return SHAPE_WEST;
            case EAST:
                return SHAPE_EAST;
            default:
                return SHAPE_NORTH;
        }
    }

    @Override
    public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
        return side.func_176740_k().func_176722_c() && canAttachTo(worldIn, pos, side);
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // Succeeds if any of the four horizontal directions has support, and fails only when none
        // does.
        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
            if (canAttachTo(worldIn, pos, facing)) {
                return true;
            }
        }
        return false;
    }

    // The supporting block sits behind the hook, opposite the direction it faces.
    private boolean canAttachTo(World world, BlockPos pos, EnumFacing facing) {
        BlockPos supportPos = pos.func_177972_a(facing.func_176734_d());
        IBlockState supportState = world.func_180495_p(supportPos);
        // The support's side named by facing is the one that touches the hook, and it must be
        // solid.
        return supportState.isSideSolid(world, supportPos, facing);
    }

    @Override
    public IBlockState getStateForPlacement(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The clicked side is tried first. If it can't hold the hook, the first supported
        // direction in EnumFacing.Plane.HORIZONTAL order is used.
        if (facing.func_176740_k().func_176722_c() && canAttachTo(worldIn, pos, facing)) {
            return this.func_176223_P().func_177226_a(FACING, facing);
        }

        for (EnumFacing candidate : EnumFacing.Plane.HORIZONTAL) {
            if (canAttachTo(worldIn, pos, candidate)) {
                return this.func_176223_P().func_177226_a(FACING, candidate);
            }
        }

        // With no support anywhere, the default state (NORTH, EMPTY) comes back unchanged.
        return this.func_176223_P();
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // Only the stored facing is checked again, so support that appears in another direction
        // does not keep the hook in place.
        EnumFacing facing = (EnumFacing) state.func_177229_b(FACING);
        if (!canAttachTo(worldIn, pos, facing)) {
            // dropAttachedBoard reads the tier from the tile entity at pos, so it runs before the
            // two calls that follow.
            dropAttachedBoard(worldIn, pos);
            this.func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Everything below runs only when field_72995_K is false. Otherwise the click is reported
        // as handled and nothing changes.
        if (worldIn.field_72995_K) {
            return true;
        }

        TileEntityHook hook = getHook(worldIn, pos);
        // A missing tile entity is logged, and the click is reported as not handled.
        if (hook == null) {
            ManaitaMod.LOGGER.warn("Missing hook tile entity at {}", pos);
            return false;
        }

        ManaitaTier heldTier = ManaitaMod.getTierForBoard(playerIn.func_184586_b(hand));
        // A null heldTier means no board in hand. A board is only inserted into an empty hook; if
        // the hook is already full, the held board is ignored and the checks below run.
        if (!hook.hasBoard() && heldTier != null) {
            hook.setTier(heldTier);
            // One item is taken from the held stack unless field_75098_d is set on the player's
            // capabilities.
            if (!playerIn.field_71075_bZ.field_75098_d) {
                playerIn.func_184586_b(hand).func_190918_g(1);
            }
            return true;
        }

        // If the hook is empty and the hand holds no board, nothing happens, but the click still
        // counts as handled.
        if (!hook.hasBoard()) {
            return true;
        }

        // Shift + right-click to retrieve the board.
        if (playerIn.func_70093_af()) {
            // The board item is rebuilt from the tier as one MANAITA item whose metadata is
            // getMeta(). BlockManaita uses the same encoding for its tier.
            ItemStack removed = new ItemStack(ManaitaMod.MANAITA, 1, hook.getTier().getMeta());
            hook.setTier(null);
            // When func_191521_c returns false, the stack is handed to func_71019_a instead.
            if (!playerIn.func_191521_c(removed)) {
                playerIn.func_71019_a(removed, false);
            }
            return true;
        }

        // A board is present and there was no sneak, so GUI id 1 opens for this position.
        // BlockManaita uses id 0.
        playerIn.openGui(ManaitaMod.INSTANCE, 1, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityHook();
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        TileEntityHook hook = getHook(worldIn, pos);
        // A missing tile entity is passed to HookBoardState.fromTier as a null tier.
        return state.func_177226_a(BOARD, HookBoardState.fromTier(hook == null ? null : hook.getTier()));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Only FACING is stored, as its func_176736_b index.
        return ((EnumFacing) state.func_177229_b(FACING)).func_176736_b();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Masking with 3 maps any meta onto four directions; for example, meta 6 becomes 6 & 3 =
        // 2.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING, BOARD);
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // The held board is dropped before the inherited handling runs.
        dropAttachedBoard(worldIn, pos);
        super.func_180663_b(worldIn, pos, state);
    }

    private void dropAttachedBoard(World world, BlockPos pos) {
        // No item is spawned while field_72995_K is set.
        if (world.field_72995_K) {
            return;
        }

        TileEntityHook hook = getHook(world, pos);
        if (hook == null || !hook.hasBoard()) {
            return;
        }

        // The tier is cleared after the item is spawned, so calling this again at the same pos
        // finds an empty hook and drops nothing more.
        func_180635_a(world, pos, new ItemStack(ManaitaMod.MANAITA, 1, hook.getTier().getMeta()));
        hook.setTier(null);
    }

    @Nullable
    private TileEntityHook getHook(IBlockAccess world, BlockPos pos) {
        TileEntity tileEntity = world.func_175625_s(pos);
        // A tile entity of any other type, or no tile entity at all, yields null, and every caller
        // checks for that.
        return tileEntity instanceof TileEntityHook ? (TileEntityHook) tileEntity : null;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }
}
