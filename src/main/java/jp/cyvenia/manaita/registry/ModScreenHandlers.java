/*
 * Creates a screen handler type that builds each ManaitaScreenHandler through its constructor, and
 * registers it under the mod's "manaita" id when the class initialises.
 */
package jp.cyvenia.manaita.registry;

import jp.cyvenia.manaita.ManaitaMod;
import jp.cyvenia.manaita.screen.ManaitaScreenHandler;

import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public final class ModScreenHandlers {
    /**
     * Other code reads this field to reach the registered type.
     */
    public static final class_3917<ManaitaScreenHandler> MANAITA =
            class_2378.method_10230(class_7923.field_41187, ManaitaMod.id("manaita"),
                    new class_3917<>(ManaitaScreenHandler::new, class_7701.field_40182));

    /**
     * Private, so the class is never instantiated.
     */
    private ModScreenHandlers() {
    }

    // Calling this loads the class, which runs the static registration above.
    public static void register() {
    }
}
