package jp.cyvenia.manaita.block;

import jp.cyvenia.manaita.registry.ModBlocks;
import jp.cyvenia.manaita.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A hook that holds one board. With a board on it, it crafts with that board's multiplier.
 */
public class ManaitaHookBlock extends Block {
    public static final EnumProperty<HookBoardState> BOARD = EnumProperty.create("board", HookBoardState.class);

    public ManaitaHookBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(BOARD, HookBoardState.EMPTY));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BOARD);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hitResult) {
        // A board can only be hung on an empty hook. Anything else is a use without an item.
        if (!ModBlocks.isBoardItem(stack) || state.getValue(BOARD).hasBoard()) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        if (!level.isClientSide()) {
            level.setBlock(pos, state.setValue(BOARD, HookBoardState.fromTier(ModBlocks.tierForBoard(stack))), Block.UPDATE_ALL);
            // Outside creative mode the held stack loses one item.
            if (!player.hasInfiniteMaterials()) {
                stack.shrink(1);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        HookBoardState board = state.getValue(BOARD);
        // An empty hook takes the click and does nothing.
        if (!board.hasBoard()) {
            return InteractionResult.CONSUME;
        }
        if (!player.isShiftKeyDown()) {
            return ManaitaBoardBlock.openMenu(state, level, pos, player);
        }
        // Sneak-use takes the board back; what the inventory cannot take is dropped.
        if (!level.isClientSide()) {
            ItemStack removed = boardItem(board.getTier());
            level.setBlock(pos, state.setValue(BOARD, HookBoardState.EMPTY), Block.UPDATE_ALL);
            if (!player.addItem(removed)) {
                player.drop(removed, false);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
        // The hung board drops with the hook, whatever removes it.
        HookBoardState board = state.getValue(BOARD);
        if (board.hasBoard() && !level.getBlockState(pos).is(this)) {
            Block.popResource(level, pos, boardItem(board.getTier()));
        }
    }

    private static ItemStack boardItem(ManaitaTier tier) {
        return new ItemStack(switch (tier) {
            case WOODEN -> ModItems.WOODEN_MANAITA.get();
            case STONE -> ModItems.STONE_MANAITA.get();
            case IRON -> ModItems.IRON_MANAITA.get();
            case GOLD -> ModItems.GOLD_MANAITA.get();
            case DIAMOND -> ModItems.DIAMOND_MANAITA.get();
        });
    }
}
