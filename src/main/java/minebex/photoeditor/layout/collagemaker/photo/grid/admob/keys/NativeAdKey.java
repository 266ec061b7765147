/*
 * Pairs each of seven native ad keys with a camel-case string that getValue returns; getEntries
 * gives the whole set in declaration order.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NativeAdKey {
    /**
     * Constant names with more than one word map to camelCase strings, for example
     * SAVE_CONFIRMATION to "saveConfirmation".
     */
    LANGUAGE("language"),MENU("menu"),HOME("home"),SAVE_CONFIRMATION("saveConfirmation"),SHARE("share"),POP_UP("popUp"),EXIT("exit");

    public static EnumEntries<NativeAdKey> getEntries() {
        return $ENTRIES;
    }

    private final String value;

    private static final EnumEntries<NativeAdKey> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    NativeAdKey(String value) {
        this.value = value;
    }
}
