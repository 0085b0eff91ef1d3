// Stand-in for Minecraft's AbstractContainerScreen; draws nothing.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    private final T menu;

    /**
     * The inventory and title are dropped here, while Minecraft keeps the title.
     */
    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        this.menu = menu;
    }

    public T getMenu() {
        return menu;
    }
}
