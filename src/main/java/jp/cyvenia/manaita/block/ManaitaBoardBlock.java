package jp.cyvenia.manaita.block;

import jp.cyvenia.manaita.menu.ManaitaMenu;
import jp.cyvenia.manaita.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A board: a crafting table whose results are multiplied by its tier.
 */
public class ManaitaBoardBlock extends Block {
    private static final Component TITLE = Component.translatable("container.crafting");

    private final ManaitaTier tier;

    public ManaitaBoardBlock(ManaitaTier tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public ManaitaTier getTier() {
        return tier;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return openMenu(state, level, pos, player);
    }

    /**
     * Opens the manaita crafting menu on the server with the multiplier of the board at pos. The open
     * data is written in the order ManaitaMenu's network constructor reads it: position, then
     * multiplier. The hook opens its menu through here too.
     */
    public static InteractionResult openMenu(BlockState state, Level level, BlockPos pos, Player player) {
        if (!level.isClientSide()) {
            int multiplier = ModBlocks.multiplierForState(state);
            player.openMenu(
                    new SimpleMenuProvider((id, inventory, owner) -> new ManaitaMenu(id, inventory, pos, multiplier), TITLE),
                    buffer -> {
                        buffer.writeBlockPos(pos);
                        buffer.writeVarInt(multiplier);
                    });
        }
        return InteractionResult.SUCCESS;
    }
}
