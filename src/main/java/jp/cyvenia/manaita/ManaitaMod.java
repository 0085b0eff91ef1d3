/*
 * Entry point the mod loader builds with the mod event bus. It registers the common config spec,
 * then hands the bus to each deferred register so the blocks, items, menus, creative tab and
 * loot-modifier codec are added during registry setup. The static id helper builds identifiers in
 * this mod's namespace.
 */
package jp.cyvenia.manaita;

import jp.cyvenia.manaita.registry.ModBlocks;
import jp.cyvenia.manaita.registry.ModCreativeTabs;
import jp.cyvenia.manaita.registry.ModItems;
import jp.cyvenia.manaita.registry.ModLootModifiers;
import jp.cyvenia.manaita.registry.ModMenus;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(ManaitaMod.MOD_ID)
public final class ManaitaMod {
    public static final String MOD_ID = "manaita";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public ManaitaMod(IEventBus bus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, ManaitaConfig.SPEC);

        ModBlocks.register(bus);
        ModItems.register(bus);
        ModMenus.register(bus);
        ModCreativeTabs.register(bus);
        ModLootModifiers.register(bus);

        LOGGER.info("Initialized Manaita NeoForge");
    }

    /**
     * For example, id("plate") gives manaita:plate.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
