/*
 * Registers the plate-drop codec as plate_drop in NeoForge's global loot modifier serializer
 * registry. Loot modifier data that names that type is then decoded with
 * PlateDropLootModifier.CODEC.
 */
package jp.cyvenia.manaita.registry;

import com.mojang.serialization.MapCodec;

import jp.cyvenia.manaita.ManaitaMod;
import jp.cyvenia.manaita.loot.PlateDropLootModifier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModLootModifiers {
    private static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> MODIFIERS = DeferredRegister.create(
            NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
            ManaitaMod.MOD_ID
    );

    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<PlateDropLootModifier>> PLATE_DROP =
            MODIFIERS.register("plate_drop", () -> PlateDropLootModifier.CODEC);

    private ModLootModifiers() {}

    public static void register(IEventBus bus) {
        MODIFIERS.register(bus);
    }
}
