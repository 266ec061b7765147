/*
 * Maps each placement constant to a fixed lowercase string key returned by getValue. The constants
 * fall into splash and onboarding, home and premium, save, and exit groups, and each B variant
 * carries its own distinct key.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InterAdKey {
    SPLASH("splash"),
    SPLASH_B("splash_b"),
    ON_BOARDING("on_boarding"),
    ON_BOARDING_B("on_boarding_b"),

    HOME("home"),
    PREMIUM("premium"),

    SAVE_CARTOON("save_cartoon"),
    SAVE_ENHANCER("save_enhancer"),
    SAVE_COLOR_POP("save_color_pop"),
    SAVE_TEMPLATE("save_template"),
    SAVE_NON_AI("save_non_ai"),

    EXIT("exit"),
    EXIT_B("exit_b")
    ;
    private final String value;
    /**
     * Cached once from values(), so getEntries never rebuilds it.
     */
    private static final EnumEntries<InterAdKey> entries = EnumEntriesKt.enumEntries(values());

    InterAdKey(String value) {
        this.value = value;
    }

    public static EnumEntries<InterAdKey> getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }
}
