/*
 * Holds a single constant, PREMIUM_FILTER, mapped to the string key getValue returns; getEntries
 * exposes a list built once from values().
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RewardedAdKey {
    PREMIUM_FILTER("premium_filter"),
	/**
	 * This lone semicolon ends the constant list, so new constants go above it.
	 */
	;

    private final String value;

    private static final EnumEntries<RewardedAdKey> entries = EnumEntriesKt.enumEntries(values());

	RewardedAdKey(String value) {
        this.value = value;
    }

    public static EnumEntries<RewardedAdKey> getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }
}
