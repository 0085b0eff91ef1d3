// Stand-in for NeoForge's ClientPayloadHandler.
package net.neoforged.neoforge.network.handlers;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.payload.AdvancedOpenScreenPayload;

public final class ClientPayloadHandler {
    // Returns the screen the client now shows.
    public static AbstractContainerScreen<?> handle(AdvancedOpenScreenPayload msg, Player player) {
        return open(msg.menuType(), msg, player);
    }

    private static <T extends AbstractContainerMenu> AbstractContainerScreen<?> open(MenuType<T> type, AdvancedOpenScreenPayload msg, Player player) {
        // With no screen registered for the type this throws NoSuchElementException, while
        // NeoForge does nothing.
        MenuScreens.ScreenConstructor<T, ?> factory = MenuScreens.getScreenFactory(type).orElseThrow();
        T menu = type.create(msg.windowId(), player.getInventory(), msg.additionalData());
        player.containerMenu = menu;
        return factory.create(menu, player.getInventory(), msg.name());
    }
}
