/*
 * Defines the mod's single achievement, whose icon is a wooden-tier manaita stack, and adds it to
 * a page named Manaita when register is called.
 */
package jp.cyvenia.manaita.achievement;

import jp.cyvenia.manaita.ManaitaMod;
import jp.cyvenia.manaita.block.ManaitaTier;

import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;

public final class ModAchievements {

    /**
     * Placed at page position 0,0 with a null parent, so no other achievement has to be earned
     * first; one string serves as both id and name key.
     */
    public static final Achievement QUITE_MANAITA =
            new Achievement(
                    "manaita.quite_manaita",
                    "manaita.quite_manaita",
                    0, 0,
                    new ItemStack(ManaitaMod.MANAITA, 1, ManaitaTier.WOODEN.getMeta()),
                    null
            ).func_75966_h().func_75971_g();

    private ModAchievements() {}

    public static void register() {
        AchievementPage.registerAchievementPage(new AchievementPage("Manaita", new Achievement[] {QUITE_MANAITA}));
    }

}
