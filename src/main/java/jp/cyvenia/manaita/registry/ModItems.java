/*
 * Registers the mod's items through one deferred register: a plain plate item, plus a block item
 * for the hook and one for each of the five boards. Each item is built by a factory only when the
 * item registry event reaches ITEMS, so register must hook it to a mod event bus first. Field
 * order sets registration order, and the tests check it: plate, hook, then boards from wooden to
 * diamond.
 */
package jp.cyvenia.manaita.registry;

import jp.cyvenia.manaita.ManaitaMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Deferred registrations for the plate and the items of the hook and the five boards.
 */
public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, ManaitaMod.MOD_ID);

    /**
     * setId gives the properties the item's registry key, built from the id the register passes to
     * the factory.
     */
    public static final DeferredHolder<Item, Item> PLATE = ITEMS.register(
            "plate",
            id -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)))
    );

    /**
     * Each block item is registered under its block's path, so the item and block ids match, e.g.
     * manaita:wooden_manaita for both.
     */
    public static final DeferredHolder<Item, Item> MANAITA_HOOK = blockItem(ModBlocks.MANAITA_HOOK);
    public static final DeferredHolder<Item, Item> WOODEN_MANAITA = blockItem(ModBlocks.WOODEN_MANAITA);
    public static final DeferredHolder<Item, Item> STONE_MANAITA = blockItem(ModBlocks.STONE_MANAITA);
    public static final DeferredHolder<Item, Item> IRON_MANAITA = blockItem(ModBlocks.IRON_MANAITA);
    public static final DeferredHolder<Item, Item> GOLD_MANAITA = blockItem(ModBlocks.GOLD_MANAITA);
    public static final DeferredHolder<Item, Item> DIAMOND_MANAITA = blockItem(ModBlocks.DIAMOND_MANAITA);

    private ModItems() {}

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }

    /**
     * Each block item takes its block's name, so it is named by the block's translation.
     */
    private static DeferredHolder<Item, Item> blockItem(DeferredHolder<Block, Block> block) {
        // The path is read now from the holder's id, but block.get() runs only inside the factory;
        // by then the block registry event must already have run.
        return ITEMS.register(
                block.getId().getPath(),
                id -> new BlockItem(block.get(), new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, id))
                        .useBlockDescriptionPrefix())
        );
    }
}
