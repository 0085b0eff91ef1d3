// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only a two-field group exists here; DataFixerUpper's Instance.group has overloads for
         * one up to sixteen fields.
         */
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> first, RecordCodecBuilder<O, T2> second) {
            return new P2<>(first.field, second.field);
        }
    }

    public record P2<O, T1, T2>(MapCodec<T1> first, MapCodec<T2> second) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<T1, T2, O> function) {
            // Reads the first field, then the second, from the same object; a failing field throws
            // instead of giving an error result.
            return object -> function.apply(first.decode(object), second.decode(object));
        }
    }
}
