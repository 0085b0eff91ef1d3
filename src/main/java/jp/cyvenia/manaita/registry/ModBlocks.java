/*
 * Registers the five tiered board blocks and the hook block, and links them to tiers. Each board
 * copies a vanilla block's properties, then overrides the strength, turns off occlusion, sets the
 * block id from its registry name and sets the sound. isValidManaitaWorkbench tells the menu
 * whether it may stay open. tierForBoard maps a held board item to its tier. multiplierForState
 * turns a placed block state into a crafting multiplier.
 */
package jp.cyvenia.manaita.registry;

import jp.cyvenia.manaita.ManaitaMod;
import jp.cyvenia.manaita.block.HookBoardState;
import jp.cyvenia.manaita.block.ManaitaBoardBlock;
import jp.cyvenia.manaita.block.ManaitaHookBlock;
import jp.cyvenia.manaita.block.ManaitaTier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, ManaitaMod.MOD_ID);

    /**
     * Each factory receives the registry id and turns it into the block's ResourceKey through
     * setId. Strength rises with tier: 0.5 for wooden, 1.5 for stone, 2.5 for iron and gold, and
     * 3.0 for diamond.
     */
    public static final DeferredHolder<Block, Block> WOODEN_MANAITA = BLOCKS.register(
            "wooden_manaita",
            id -> new ManaitaBoardBlock(
                    ManaitaTier.WOODEN,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)
                            .strength(0.5f)
                            .noOcclusion()
                            .setId(ResourceKey.create(Registries.BLOCK, id))
                            .sound(SoundType.WOOD)
            )
    );

    public static final DeferredHolder<Block, Block> STONE_MANAITA = BLOCKS.register(
            "stone_manaita",
            id -> new ManaitaBoardBlock(
                    ManaitaTier.STONE,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE)
                            .strength(1.5f)
                            .noOcclusion()
                            .setId(ResourceKey.create(Registries.BLOCK, id))
                            .sound(SoundType.STONE)
            )
    );

    public static final DeferredHolder<Block, Block> IRON_MANAITA = BLOCKS.register(
            "iron_manaita",
            id -> new ManaitaBoardBlock(
                    ManaitaTier.IRON,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                            .strength(2.5f)
                            .noOcclusion()
                            .setId(ResourceKey.create(Registries.BLOCK, id))
                            .sound(SoundType.METAL)
            )
    );

    public static final DeferredHolder<Block, Block> GOLD_MANAITA = BLOCKS.register(
            "gold_manaita",
            id -> new ManaitaBoardBlock(
                    ManaitaTier.GOLD,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.GOLD_BLOCK)
                            .strength(2.5f)
                            .noOcclusion()
                            .setId(ResourceKey.create(Registries.BLOCK, id))
                            .sound(SoundType.METAL)
            )
    );

    public static final DeferredHolder<Block, Block> DIAMOND_MANAITA = BLOCKS.register(
            "diamond_manaita",
            id -> new ManaitaBoardBlock(
                    ManaitaTier.DIAMOND,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK)
                            .strength(3.0f)
                            .noOcclusion()
                            .setId(ResourceKey.create(Registries.BLOCK, id))
                            .sound(SoundType.METAL)
            )
    );

    /**
     * Copies oak plank properties like the wooden board but is softer, at 0.375.
     */
    public static final DeferredHolder<Block, Block> MANAITA_HOOK = BLOCKS.register(
            "manaita_hook",
            id -> new ManaitaHookBlock(
                    BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)
                            .strength(0.375f)
                            .noOcclusion()
                            .setId(ResourceKey.create(Registries.BLOCK, id))
                            .sound(SoundType.WOOD)
            )
    );

    private ModBlocks() {}

    /**
     * Must be given the mod event bus so the deferred entries are created during registration.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }

    /**
     * The hook counts even when it is empty, so the menu stays valid at a bare hook. Its
     * multiplier then falls back to 1 in multiplierForState.
     */
    public static boolean isValidManaitaWorkbench(BlockState state) {
        return state.is(WOODEN_MANAITA.get())
                || state.is(STONE_MANAITA.get())
                || state.is(IRON_MANAITA.get())
                || state.is(GOLD_MANAITA.get())
                || state.is(DIAMOND_MANAITA.get())
                || state.is(MANAITA_HOOK.get());
    }

    /**
     * Compares item identity with the five board items. An empty stack or any other item gives
     * null, so callers must handle null.
     */
    public static ManaitaTier tierForBoard(ItemStack stack) {
        if (stack.isEmpty()) {
            return null;
        }

        Item item = stack.getItem();
        if (item == ModItems.WOODEN_MANAITA.get()) {
            return ManaitaTier.WOODEN;
        }
        if (item == ModItems.STONE_MANAITA.get()) {
            return ManaitaTier.STONE;
        }
        if (item == ModItems.IRON_MANAITA.get()) {
            return ManaitaTier.IRON;
        }
        if (item == ModItems.GOLD_MANAITA.get()) {
            return ManaitaTier.GOLD;
        }
        if (item == ModItems.DIAMOND_MANAITA.get()) {
            return ManaitaTier.DIAMOND;
        }
        return null;
    }

    /**
     * True exactly when tierForBoard finds a tier.
     */
    public static boolean isBoardItem(ItemStack stack) {
        return tierForBoard(stack) != null;
    }

    /**
     * Board blocks are matched first, by class. A hook gives the multiplier of the board in its
     * BOARD property. Anything else, including an empty hook, yields 1, which leaves crafted
     * counts unchanged.
     */
    public static int multiplierForState(BlockState state) {
        if (state.getBlock() instanceof ManaitaBoardBlock board) {
            return board.getTier().getMultiplier();
        }
        if (state.is(MANAITA_HOOK.get())) {
            HookBoardState boardState = state.getValue(ManaitaHookBlock.BOARD);
            if (boardState.hasBoard()) {
                return boardState.getTier().getMultiplier();
            }
        }
        return 1;
    }
}
