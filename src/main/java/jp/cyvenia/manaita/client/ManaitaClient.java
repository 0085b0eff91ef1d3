package jp.cyvenia.manaita.client;

import jp.cyvenia.manaita.ManaitaMod;
import jp.cyvenia.manaita.registry.ModMenus;

import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * The client entry, loaded only on a client, so a dedicated server never loads client classes.
 */
@Mod(value = ManaitaMod.MOD_ID, dist = Dist.CLIENT)
public final class ManaitaClient {
    public ManaitaClient(IEventBus bus) {
        bus.addListener(RegisterMenuScreensEvent.class, ManaitaClient::registerScreens);
    }

    // The manaita menu is a crafting grid, shown in the vanilla crafting screen.
    private static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenus.MANAITA.get(), CraftingScreen::new);
    }
}
