// Stand-in for Minecraft's LootItemCondition, with no condition types.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * Rejects every input; Minecraft's codec decodes the registered condition types.
     */
    Codec<LootItemCondition> DIRECT_CODEC = json -> {
        throw new JsonParseException("Unknown loot condition: " + json);
    };
}
