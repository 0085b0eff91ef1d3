/*
 * Tests the mod end to end against one loaded instance. The registries, creative tab and loot
 * modifiers are shared by every test, while each test builds its own level. Helpers put a block at
 * POS, stand a player near it and use it with the held item. craftOakLog fills one grid slot and
 * reads the crafted count from the result slot. The config chance is a shared static, so it is
 * reset to 0.25 after each test. Loot tests apply modifiers to an oak planks drop with a seeded
 * random and read the first item.
 */
package jp.cyvenia.manaita;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Map;

import jp.cyvenia.manaita.block.HookBoardState;
import jp.cyvenia.manaita.block.ManaitaHookBlock;
import jp.cyvenia.manaita.example.Start;
import jp.cyvenia.manaita.loot.PlateDropLootModifier;
import jp.cyvenia.manaita.menu.ManaitaMenu;
import jp.cyvenia.manaita.registry.ModBlocks;
import jp.cyvenia.manaita.registry.ModCreativeTabs;
import jp.cyvenia.manaita.registry.ModItems;
import jp.cyvenia.manaita.registry.ModMenus;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.network.handlers.ClientPayloadHandler;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ManaitaTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Runs once for the class, because what loadMod fills is static and shared by every test.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        Start.loadMod();
    }

    /**
     * Tests change the shared config chance; restoring the 0.25 default keeps tests such as
     * startRegistersTheModsContent independent of run order.
     */
    @AfterEach
    void resetChance() {
        ManaitaConfig.PLATE_DROP_CHANCE.set(0.25d);
    }

    // A player next to POS, where the level holds state, uses it with what they hold.
    private static ServerPlayer playerAt(ServerLevel level, BlockState state) {
        level.setBlock(POS, state, Block.UPDATE_ALL);
        ServerPlayer player = new ServerPlayer(level);
        // The player stands about 1.6 blocks from POS, well inside the reach the menu checks in
        // stillValid.
        player.setPos(0.5d, 65.0d, 2.0d);
        return player;
    }

    private static InteractionResult use(ServerPlayer player) {
        ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
        // Acts as a right click on POS with whatever is held, possibly nothing; a hook falls back
        // to useWithoutItem when the item is not a board it can hang.
        return player.gameMode.useItemOn(player, player.level(), held, InteractionHand.MAIN_HAND, new BlockHitResult(POS));
    }

    private static int craftOakLog(ServerPlayer player) {
        // Slot 5 is a grid slot and the one recipe is shapeless, so any grid slot works; result
        // slot 0 then holds 4 × the menu's multiplier.
        player.containerMenu.slots.get(5).set(new ItemStack(Items.OAK_LOG));
        return player.containerMenu.slots.get(0).getItem().getCount();
    }

    // The first item of an oak planks drop after the modifier, for a broken block or none.
    private static Item roll(IGlobalLootModifier modifier, Block broken) {
        // A null block gives a context with no block state, as for loot that does not come from a
        // broken block; seed 0 fixes the random.
        Map<ContextKey<?>, Object> params = broken == null ? Map.of() : Map.of(LootContextParams.BLOCK_STATE, broken.defaultBlockState());
        return modifier.apply(ObjectArrayList.of(new ItemStack(Items.OAK_PLANKS)), new LootContext(RandomSource.create(0L), params)).get(0).getItem();
    }

    @Test
    void startRegistersTheModsContent() {
        // The expected strings pin registration order as well as content, so reordering the
        // register fields fails here.
        assertEquals("[manaita:wooden_manaita, manaita:stone_manaita, manaita:iron_manaita, manaita:gold_manaita, "
                + "manaita:diamond_manaita, manaita:manaita_hook]", BuiltInRegistries.BLOCK.keySet().toString());
        assertEquals("[manaita:plate, manaita:manaita_hook, manaita:wooden_manaita, manaita:stone_manaita, manaita:iron_manaita, "
                + "manaita:gold_manaita, manaita:diamond_manaita]", BuiltInRegistries.ITEM.keySet().toString());
        assertEquals("[manaita:manaita]", BuiltInRegistries.MENU.keySet().toString());
        assertEquals("[manaita:main]", BuiltInRegistries.CREATIVE_MODE_TAB.keySet().toString());
        assertEquals("[manaita:plate_drop]", NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.keySet().toString());
        assertEquals("manaita:plate", ManaitaMod.id("plate").toString());
        // Holds only because resetChance undoes any change made by an earlier test.
        assertEquals(0.25d, ManaitaConfig.PLATE_DROP_CHANCE.get());
    }

    @Test
    void theCreativeTabListsTheModsItemsInOrder() {
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals(List.of(ModItems.PLATE.get(), ModItems.MANAITA_HOOK.get(), ModItems.WOODEN_MANAITA.get(), ModItems.STONE_MANAITA.get(),
                ModItems.IRON_MANAITA.get(), ModItems.GOLD_MANAITA.get(), ModItems.DIAMOND_MANAITA.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(ModItems.PLATE.get(), tab.getIconItem().getItem());
        assertEquals("itemGroup.manaita", tab.getDisplayName().getString());
    }

    @Test
    void aBoardCraftsByItsTierAndItsClientMenuMatches() {
        // One entry per tier, mapped to the multiplier it should give: 2, 4, 8, 16, 32.
        Map<Block, Integer> boards = Map.of(ModBlocks.WOODEN_MANAITA.get(), 2, ModBlocks.STONE_MANAITA.get(), 4,
                ModBlocks.IRON_MANAITA.get(), 8, ModBlocks.GOLD_MANAITA.get(), 16, ModBlocks.DIAMOND_MANAITA.get(), 32);
        boards.forEach((board, multiplier) -> {
            ServerPlayer player = playerAt(Start.world(), board.defaultBlockState());
            assertEquals(InteractionResult.SUCCESS, use(player));
            // One log makes 4 planks, so e.g. the gold board gives 4 × 16 = 64.
            assertEquals(4 * multiplier, craftOakLog(player));

            Level clientLevel = new Level(true);
            // The same board is placed in the client level so that stillValid there finds it at
            // POS.
            clientLevel.setBlock(POS, board.defaultBlockState(), Block.UPDATE_ALL);
            Player clientPlayer = new Player(clientLevel);
            clientPlayer.setPos(0.5d, 65.0d, 2.0d);
            // Builds the client menu from the exact bytes the server wrote when opening, so the
            // read order must match the write order.
            ManaitaMenu client = ModMenus.MANAITA.get().create(1, clientPlayer.getInventory(), player.sentOpenScreen.additionalData());
            assertEquals(multiplier, client.getMultiplier());
            assertTrue(client.stillValid(clientPlayer));
        });
    }

    @Test
    void theCountIsMultipliedOnceOnTheServerAndCapped() {
        ServerLevel level = Start.world();
        ServerPlayer player = new ServerPlayer(level);
        ManaitaMenu placed = new ManaitaMenu(1, player.getInventory(), POS, 8);
        // The log goes in while a recipe is being placed; the result is 32 = 4 × 8, so the count
        // is multiplied once on finish, not again per slot change.
        placed.beginPlacingRecipe();
        placed.slots.get(1).set(new ItemStack(Items.OAK_LOG));
        placed.finishPlacingRecipe(level, level.recipeAccess().getRecipeFor(new CraftingInput(List.of(new ItemStack(Items.OAK_LOG))), level).orElseThrow());
        assertEquals(32, placed.slots.get(0).getItem().getCount());

        player.containerMenu = new ManaitaMenu(2, player.getInventory(), POS, Integer.MAX_VALUE);
        // 4 × Integer.MAX_VALUE would overflow an int; the result count is capped at
        // Integer.MAX_VALUE instead.
        assertEquals(Integer.MAX_VALUE, craftOakLog(player));

        Player clientPlayer = new Player(new Level(true));
        clientPlayer.containerMenu = new ManaitaMenu(3, clientPlayer.getInventory(), POS, 8);
        clientPlayer.containerMenu.slots.get(0).set(new ItemStack(Items.OAK_PLANKS, 4));
        clientPlayer.containerMenu.slots.get(5).set(new ItemStack(Items.OAK_LOG));
        // On a client level the menu computes no result: the 4 planks set by hand stay though a
        // log is added.
        assertEquals(4, clientPlayer.containerMenu.slots.get(0).getItem().getCount());

        RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf();
        data.writeBlockPos(POS).writeVarInt(0);
        // A multiplier of 0 in the open data is read back as 1.
        assertEquals(1, ManaitaMenu.fromNetwork(4, player.getInventory(), data).getMultiplier());
    }

    @Test
    void theMenuClosesBeyondEightBlocksOrWithoutABoardOrHook() {
        ServerLevel level = Start.world();
        ServerPlayer player = playerAt(level, ModBlocks.STONE_MANAITA.get().defaultBlockState());
        use(player);
        // The two positions are 0.2 apart along z, on either side of the reach limit: the first
        // closes the menu and the second keeps it open.
        player.setPos(0.5d, 64.5d, 8.6d);
        assertFalse(player.containerMenu.stillValid(player));
        player.setPos(0.5d, 64.5d, 8.4d);
        assertTrue(player.containerMenu.stillValid(player));
        level.setBlock(POS, ModBlocks.MANAITA_HOOK.get().defaultBlockState(), Block.UPDATE_ALL);
        // Swapping the board for an empty hook keeps the menu valid; only an emptied position at
        // POS closes it.
        assertTrue(player.containerMenu.stillValid(player));
        level.destroyBlock(POS, false);
        assertFalse(player.containerMenu.stillValid(player));
    }

    @Test
    void aHungBoardMakesTheHookItsCraftingGridUntilTakenBack() {
        ServerLevel level = Start.world();
        ServerPlayer player = playerAt(level, ModBlocks.MANAITA_HOOK.get().defaultBlockState());
        // Two iron boards in hand; hanging one leaves one.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRON_MANAITA.get(), 2));
        use(player);
        assertEquals(HookBoardState.IRON, level.getBlockState(POS).getValue(ManaitaHookBlock.BOARD));
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());

        // A second board is not hung: the hook crafts with the first.
        use(player);
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        // 32 = 4 planks × 8 for iron: the second use fell through to useWithoutItem, which opened
        // the hook's crafting menu.
        assertEquals(32, craftOakLog(player));

        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // Sneaking with an empty hand takes the board back, and addItem puts it in the emptied
        // main hand.
        player.setShiftKeyDown(true);
        use(player);
        assertEquals(HookBoardState.EMPTY, level.getBlockState(POS).getValue(ManaitaHookBlock.BOARD));
        assertSame(ModItems.IRON_MANAITA.get(), player.getItemInHand(InteractionHand.MAIN_HAND).getItem());
    }

    @Test
    void anEmptyHookOpensNothingAndABrokenHookDropsItsBoard() {
        ServerLevel level = Start.world();
        ServerPlayer player = playerAt(level, ModBlocks.MANAITA_HOOK.get().defaultBlockState());
        use(player);
        // An empty hook consumes the use without opening a menu, so containerMenu stays null.
        assertNull(player.containerMenu);

        // instabuild makes hasInfiniteMaterials true, so hanging the board does not shrink the
        // held stack.
        player.getAbilities().instabuild = true;
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GOLD_MANAITA.get()));
        use(player);
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());

        level.destroyBlock(POS, true);
        // The first entity in the level is the item entity for the hung gold board, dropped when
        // the hook was removed.
        ItemEntity dropped = (ItemEntity) level.getAllEntities().iterator().next();
        assertSame(ModItems.GOLD_MANAITA.get(), dropped.getItem().getItem());
    }

    @Test
    void thePlateDropFromTheModsDataTurnsOakPlanksIntoOnePlate() {
        // A chance of 1 makes the plate certain, so the result does not depend on the seed.
        ManaitaConfig.PLATE_DROP_CHANCE.set(1.0d);
        IGlobalLootModifier modifier = Start.LOOT_MODIFIERS.getAllLootMods().get(ManaitaMod.id("plate_drop"));
        ObjectArrayList<ItemStack> loot = ObjectArrayList.of(new ItemStack(Items.OAK_PLANKS), new ItemStack(Items.OAK_LOG));
        modifier.apply(loot, new LootContext(RandomSource.create(0L), Map.of(LootContextParams.BLOCK_STATE, Blocks.OAK_PLANKS.defaultBlockState())));
        // Both stacks are replaced, the log included; the list ends with a single plate.
        assertEquals("[1 manaita:plate]", loot.toString());
    }

    @Test
    void thePlateDropLeavesOtherLootUntouched() {
        // Built directly with priority 1000, independent of the mod's data; the second has a
        // condition that always fails.
        IGlobalLootModifier modifier = new PlateDropLootModifier(new LootItemCondition[0], 1000);
        IGlobalLootModifier failing = new PlateDropLootModifier(new LootItemCondition[] {context -> false}, 1000);
        // Chances of 0 and below never give a plate and 2 always does; another block, no block
        // state, or a failing condition leave the planks.
        ManaitaConfig.PLATE_DROP_CHANCE.set(0.0d);
        assertSame(Items.OAK_PLANKS, roll(modifier, Blocks.OAK_PLANKS));
        ManaitaConfig.PLATE_DROP_CHANCE.set(-1.0d);
        assertSame(Items.OAK_PLANKS, roll(modifier, Blocks.OAK_PLANKS));
        ManaitaConfig.PLATE_DROP_CHANCE.set(2.0d);
        assertSame(ModItems.PLATE.get(), roll(modifier, Blocks.OAK_PLANKS));
        assertSame(Items.OAK_PLANKS, roll(modifier, Blocks.COBBLESTONE));
        assertSame(Items.OAK_PLANKS, roll(modifier, null));
        assertSame(Items.OAK_PLANKS, roll(failing, Blocks.OAK_PLANKS));
    }

    @Test
    void thePlateDropNeedsConditionsAndDefaultsItsPriority() {
        // With no conditions key, decoding throws; an empty conditions list is accepted, and
        // priority falls back to 1000 when absent.
        assertThrows(JsonParseException.class, () -> PlateDropLootModifier.CODEC.decode(JsonParser.parseString("{}").getAsJsonObject()));
        assertEquals(1000, PlateDropLootModifier.CODEC.decode(JsonParser.parseString("{\"conditions\": []}").getAsJsonObject()).priority());
    }

    @Test
    void theManaitaMenuOpensInTheCraftingScreenOnTheClient() {
        ServerPlayer player = playerAt(Start.world(), ModBlocks.GOLD_MANAITA.get().defaultBlockState());
        use(player);
        // Feeds the data the server sent on opening to a fresh client player, which builds the
        // screen registered for the menu type.
        AbstractContainerScreen<?> screen = ClientPayloadHandler.handle(player.sentOpenScreen, new Player(new Level(true)));
        assertInstanceOf(CraftingScreen.class, screen);
        assertEquals(16, ((ManaitaMenu) screen.getMenu()).getMultiplier());
    }
}
