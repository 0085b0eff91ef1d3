/*
 * Global loot modifier that checks every configured condition and that the broken block is oak
 * planks, then rolls against the configured chance. On success it replaces the whole drop list
 * with one plate. CODEC decodes the conditions and an optional priority from loot-modifier data,
 * and codec() returns it so the modifier can be encoded again.
 */
package jp.cyvenia.manaita.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import jp.cyvenia.manaita.ManaitaConfig;
import jp.cyvenia.manaita.registry.ModItems;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

import org.jetbrains.annotations.NotNull;

public final class PlateDropLootModifier implements IGlobalLootModifier {
    /**
     * Conditions are required and priority defaults to 1000 when absent. The getter wraps the
     * array as a list, so encoding mirrors decoding.
     */
    public static final MapCodec<PlateDropLootModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            LootItemCondition.DIRECT_CODEC.listOf().fieldOf("conditions").forGetter(value -> List.of(value.conditions)),
            Codec.INT.optionalFieldOf("priority", 1000).forGetter(value -> value.priority)
    ).apply(instance, (conditions, priority) -> new PlateDropLootModifier(
            conditions.toArray(LootItemCondition[]::new),
            priority
    )));

    private final LootItemCondition[] conditions;
    private final int priority;

    public int priority() {
        return priority;
    }

    public PlateDropLootModifier(LootItemCondition[] conditions, int priority) {
        // Cloned so later edits to the caller's array do not change which conditions apply.
        this.conditions = conditions.clone();
        this.priority = priority;
    }

    @Override
    public @NotNull ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Conditions are ANDed. The first failing one returns the loot untouched, and an empty
        // array passes.
        for (LootItemCondition condition : this.conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }

        BlockState state = context.getOptional(LootContextParams.BLOCK_STATE);
        if (state != null && state.is(Blocks.OAK_PLANKS)) {
            // The config value is clamped to 0..1 and nextFloat returns a value in [0,1), so 0
            // never drops a plate and 1 always does. With 0.25, a roll of 0.1 drops a plate and a
            // roll of 0.3 does not.
            float chance = Mth.clamp(ManaitaConfig.PLATE_DROP_CHANCE.get().floatValue(), 0.0f, 1.0f);
            if (context.getRandom().nextFloat() >= chance) {
                return generatedLoot;
            }

            generatedLoot.clear();
            generatedLoot.add(new ItemStack(ModItems.PLATE.get()));
            return generatedLoot;
        }

        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
