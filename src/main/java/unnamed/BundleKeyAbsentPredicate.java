/*
 * Predicate over bundle keys that yields Boolean true when the given key is missing from the
 * wrapped Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class BundleKeyAbsentPredicate implements ValueTransformer {
    public final int mode;
    public final Bundle bundle;

    public BundleKeyAbsentPredicate(final int mode, final Bundle bundle) {
        this.mode = mode;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int mode = this.mode;
        final Bundle bundle = this.bundle;
        final String s = (String)p0;
        boolean containsKey = false;
        // Both branches do the same check, so mode does not change the result; a null key throws
        // NullPointerException from getClass.
        switch (mode) {
            default: {
                s.getClass();
                containsKey = bundle.containsKey(s);
                break;
            }
            case 0: {
                s.getClass();
                containsKey = bundle.containsKey(s);
                break;
            }
        }
        return !containsKey;
    }
}
