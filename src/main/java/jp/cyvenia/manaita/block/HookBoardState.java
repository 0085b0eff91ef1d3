package jp.cyvenia.manaita.block;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Nullable;

/**
 * What a hook holds: nothing, or a board of one tier. The hook's BOARD property takes these values.
 */
public enum HookBoardState implements StringRepresentable {
    EMPTY(null),
    WOODEN(ManaitaTier.WOODEN),
    STONE(ManaitaTier.STONE),
    IRON(ManaitaTier.IRON),
    GOLD(ManaitaTier.GOLD),
    DIAMOND(ManaitaTier.DIAMOND);

    @Nullable
    private final ManaitaTier tier;

    HookBoardState(@Nullable ManaitaTier tier) {
        this.tier = tier;
    }

    /**
     * A null tier gives EMPTY.
     */
    public static HookBoardState fromTier(@Nullable ManaitaTier tier) {
        for (HookBoardState state : values()) {
            if (state.tier == tier) {
                return state;
            }
        }
        return EMPTY;
    }

    public boolean hasBoard() {
        return tier != null;
    }

    @Nullable
    public ManaitaTier getTier() {
        return tier;
    }

    @Override
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
