/*
 * Registers the mod's single creative tab, which uses the plate as its icon and lists the plate,
 * the hook and the five boards.
 */
package jp.cyvenia.manaita.registry;

import jp.cyvenia.manaita.ManaitaMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ManaitaMod.MOD_ID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN =
            TABS.register("main", () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.PLATE.get()))
                    .title(Component.translatable("itemGroup.manaita"))
                    .displayItems((params, output) -> {
                        // Items appear in the order they are accepted: the plate, the hook, then
                        // the boards from wooden up to diamond.
                        output.accept(ModItems.PLATE.get());
                        output.accept(ModItems.MANAITA_HOOK.get());
                        output.accept(ModItems.WOODEN_MANAITA.get());
                        output.accept(ModItems.STONE_MANAITA.get());
                        output.accept(ModItems.IRON_MANAITA.get());
                        output.accept(ModItems.GOLD_MANAITA.get());
                        output.accept(ModItems.DIAMOND_MANAITA.get());
                    })
                    .build());

    private ModCreativeTabs() {}

    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
