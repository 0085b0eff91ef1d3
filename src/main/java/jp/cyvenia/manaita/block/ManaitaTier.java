package jp.cyvenia.manaita.block;

/**
 * The board tiers, each multiplying crafting results by its own factor.
 */
public enum ManaitaTier {
    WOODEN(2),
    STONE(4),
    IRON(8),
    GOLD(16),
    DIAMOND(32);

    private final int multiplier;

    ManaitaTier(int multiplier) {
        this.multiplier = multiplier;
    }

    public int getMultiplier() {
        return multiplier;
    }
}
