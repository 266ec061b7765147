/*
 * Maps each premium placement constant to its lowercase string key through getValue. The plain
 * PREMIUM key has the same text as InterAdKey.PREMIUM, so the string alone doesn't tell which enum
 * it came from.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RewardedInterAdKey {
    PREMIUM("premium"),
    PREMIUM_CARTOON("premium_cartoon"),
    PREMIUM_ENHANCER("premium_enhancer"),
    PREMIUM_COLOR_POP("premium_color_pop"),
    PREMIUM_TEMPLATE("premium_template");


    private final String value;

    private static final EnumEntries<RewardedInterAdKey> entries = EnumEntriesKt.enumEntries(values());

    RewardedInterAdKey(String value) {
        this.value = value;
    }

    public static EnumEntries<RewardedInterAdKey> getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }

}
