/*
 * Lists five native layout variants and exposes them, in declaration order, as a Kotlin
 * EnumEntries list built once from values().
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ad.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NativeType {
    LARGE,LARGE_ADJUSTED, SMALL, BANNER, FIX;

    public static EnumEntries<NativeType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<NativeType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
