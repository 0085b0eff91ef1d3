// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

import org.jetbrains.annotations.Nullable;

public class LootContext {
    private final RandomSource random;
    private final Map<ContextKey<?>, Object> params;

    public LootContext(RandomSource random, Map<ContextKey<?>, Object> params) {
        this.random = random;
        this.params = params;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getOptional(ContextKey<T> key) {
        return (T) params.get(key);
    }

    public RandomSource getRandom() {
        return random;
    }
}
