/*
 * Holds a fixed set of request options, built either from an AdRequestOptionsBuilder or from
 * defaults. The builder constructor first hands the builder to the superclass method a and copies
 * seven booleans. It then rebuilds the override table with a new HashMap per entry and clones the
 * disabled-flag table. As a result, entries later added to or removed from the builder's tables do
 * not show up here. The no-argument constructor starts with empty tables and every flag true.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class AdRequestOptions
extends com.google.android.gms.internal.ads.t2 {
    /**
     * Keyed by int, with each value a Map, as the copy loop's cast requires.
     */
    public final SparseArray overrides;
    public final SparseBooleanArray disabledFlags;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final boolean seventhFlag;

    public AdRequestOptions(AdRequestOptionsBuilder builder) {
        super(0);
        this.a(builder);
        this.firstFlag = builder.firstFlag;
        this.secondFlag = builder.secondFlag;
        this.thirdFlag = builder.thirdFlag;
        this.fourthFlag = builder.fourthFlag;
        this.fifthFlag = builder.fifthFlag;
        this.sixthFlag = builder.sixthFlag;
        this.seventhFlag = builder.seventhFlag;
        SparseArray sparseArray = new SparseArray<>();
        int n = 0;
        // Walks the builder's overrides by index, so an empty table leaves this one empty. Each
        // inner map is copied shallowly: the map object is new, but its keys and values are shared
        // with the builder.
        while (true) {
            SparseArray source = builder.overrides;
            if (n >= source.size()) {
                break;
            }
            sparseArray.put(source.keyAt(n), new HashMap<>((Map) source.valueAt(n)));
            ++n;
        }
        this.overrides = sparseArray;
        this.disabledFlags = builder.disabledFlags.clone();
    }

    /**
     * Defaults mean nothing overridden, nothing disabled and all seven flags true.
     */
    public AdRequestOptions() {
        this.overrides = new SparseArray<>();
        this.disabledFlags = new SparseBooleanArray();
        this.firstFlag = true;
        this.secondFlag = true;
        this.thirdFlag = true;
        this.fourthFlag = true;
        this.fifthFlag = true;
        this.sixthFlag = true;
        this.seventhFlag = true;
    }
}
