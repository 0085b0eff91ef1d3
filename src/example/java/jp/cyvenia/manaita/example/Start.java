/*
 * Boots the mod by hand, then runs a short scripted session and prints what it sees. loadMod
 * builds one event bus and constructs both mod entry points on it. It then posts the registry
 * events and the screen registration event, and reads loot modifiers into the shared
 * LOOT_MODIFIERS. The tests call loadMod too, so it must run before any registered content is
 * read. main then lists the registries, fills the creative tab, crafts on a diamond board, opens
 * the client screen from the server's open data, and samples each loot modifier twenty times.
 */
package jp.cyvenia.manaita.example;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Map;

import jp.cyvenia.manaita.ManaitaConfig;
import jp.cyvenia.manaita.ManaitaMod;
import jp.cyvenia.manaita.client.ManaitaClient;
import jp.cyvenia.manaita.menu.ManaitaMenu;
import jp.cyvenia.manaita.registry.ModBlocks;
import jp.cyvenia.manaita.registry.ModCreativeTabs;
import jp.cyvenia.manaita.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.network.handlers.ClientPayloadHandler;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Plays the host's part, a client with its own server, on the stand-in in stubs/.
 */
public final class Start {
    /**
     * Filled by loadMod; main and the tests look modifiers up in it by id.
     */
    public static final LootModifierManager LOOT_MODIFIERS = new LootModifierManager();

    /**
     * Loads the mod as NeoForge does: its entries get the mod's event bus, the registry events are
     * posted in NeoForge's order, then the client's screen event; then the loot modifiers are read.
     */
    public static void loadMod() throws Exception {
        IEventBus bus = BusBuilder.builder().build();
        // Both entries are constructed before any event is posted, so their listeners are on the
        // bus when the events arrive; a listener added later would miss them.
        new ManaitaMod(bus, new ModContainer());
        new ManaitaClient(bus);
        // Blocks are registered before items because each block item's factory fetches its block
        // when the item event runs.
        bus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        bus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        bus.post(new RegisterEvent(Registries.MENU, BuiltInRegistries.MENU));
        bus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        bus.post(new RegisterEvent(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        // Posted after the menu registry event, because the client listener fetches the registered
        // menu type.
        bus.post(new RegisterMenuScreensEvent(MenuScreens.SCREENS));
        // Loot modifiers are read last, after the serializer registry event has been posted.
        LOOT_MODIFIERS.load(Start.class.getClassLoader());
    }

    // A server level whose one recipe turns an oak log into 4 oak planks.
    public static ServerLevel world() {
        // The output stack holds 4 planks, so a board turns one log into 4 times its multiplier,
        // e.g. 4 × 32 = 128 on a diamond board.
        ShapelessRecipe planks = new ShapelessRecipe(new ItemStack(Items.OAK_PLANKS, 4), List.of(Items.OAK_LOG));
        return new ServerLevel(new RecipeManager(List.of(new RecipeHolder<>(Identifier.withDefaultNamespace("oak_planks"), planks))));
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        System.out.println("blocks: " + BuiltInRegistries.BLOCK.keySet() + "\nitems: " + BuiltInRegistries.ITEM.keySet()
                + "\nmenu types: " + BuiltInRegistries.MENU.keySet() + "\ncreative tabs: " + BuiltInRegistries.CREATIVE_MODE_TAB.keySet()
                + "\nloot modifier serializers: " + NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.keySet());
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        // buildContents fills the tab's item list, so it is called before getDisplayItems is read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        System.out.println("tab " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem() + ": " + tab.getDisplayItems());
        System.out.println("plate drop chance: " + ManaitaConfig.PLATE_DROP_CHANCE.get());

        // A player uses a diamond board and puts an oak log in the grid; the client opens its screen.
        ServerLevel level = world();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos, ModBlocks.DIAMOND_MANAITA.get().defaultBlockState(), Block.UPDATE_ALL);
        ServerPlayer player = new ServerPlayer(level);
        // An empty hand sends the click to the block's useWithoutItem, which opens the menu
        // server-side; the open data it wrote is read back from sentOpenScreen below.
        player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        // Slot 0 is the result and slot 1 a grid slot; filling the grid updates the result at
        // once, so the next line reads 128 oak planks.
        player.containerMenu.slots.get(1).set(new ItemStack(Items.OAK_LOG));
        System.out.println("diamond board: 1 oak log crafts " + player.containerMenu.slots.get(0).getItem());
        // The client rebuilds the menu from the data the server wrote (position, then multiplier)
        // and wraps it in the screen registered for the menu type.
        AbstractContainerScreen<?> screen = ClientPayloadHandler.handle(player.sentOpenScreen, new Player(new Level(true)));
        System.out.println("client: " + ModMenus.MANAITA.getId() + " opens in " + screen.getClass().getSimpleName()
                + ", multiplier " + ((ManaitaMenu) screen.getMenu()).getMultiplier());

        // Oak planks broken twenty times.
        LootContext context = new LootContext(RandomSource.create(1L), Map.of(LootContextParams.BLOCK_STATE, Blocks.OAK_PLANKS.defaultBlockState()));
        LOOT_MODIFIERS.getAllLootMods().forEach((id, modifier) -> {
            int plates = 0;
            for (int roll = 0; roll < 20; roll++) {
                // A first item other than oak planks is counted as a plate.
                plates += modifier.apply(ObjectArrayList.of(new ItemStack(Items.OAK_PLANKS)), context).get(0).getItem() == Items.OAK_PLANKS ? 0 : 1;
            }
            System.out.println("loot modifier " + id + ": " + plates + " of 20 oak planks drops became a plate");
        });
    }
}
