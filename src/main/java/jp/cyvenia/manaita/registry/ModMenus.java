/*
 * Registers the menu type used by the multiplying crafting menu.
 */
package jp.cyvenia.manaita.registry;

import jp.cyvenia.manaita.ManaitaMod;
import jp.cyvenia.manaita.menu.ManaitaMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, ManaitaMod.MOD_ID);

    public static final DeferredHolder<MenuType<?>, MenuType<ManaitaMenu>> MANAITA =
            MENUS.register("manaita", () -> IMenuTypeExtension.create(ManaitaMenu::fromNetwork));

    private ModMenus() {}

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
