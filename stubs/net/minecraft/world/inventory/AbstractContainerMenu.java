// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    @Nullable
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    /**
     * Gives the slot no index and keeps no copy for syncing, unlike Minecraft's menu.
     */
    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public void slotsChanged(Container container) {
        broadcastChanges();
    }

    // Nothing to send: the stand-in has no client connection.
    public void broadcastChanges() {
    }

    public abstract boolean stillValid(Player player);
}
