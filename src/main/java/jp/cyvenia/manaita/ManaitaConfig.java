/*
 * Defines the mod's config spec with one value, the plate drop chance, which defaults to 0.25 and
 * is bounded to 0 through 1.
 */
package jp.cyvenia.manaita;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The COMMON config, registered by ManaitaMod.
 */
public final class ManaitaConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.DoubleValue PLATE_DROP_CHANCE = BUILDER
            .comment("Chance that breaking oak planks drops a plate instead of its usual loot.")
            .defineInRange("plateDropChance", 0.25d, 0.0d, 1.0d);

    /**
     * Static fields initialise in source order, so SPEC must come after every value is defined on
     * BUILDER.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private ManaitaConfig() {}
}
