/*
 * Pairs a SharedPreferences instance with a raw set of keys. The getClass call rejects a null
 * prefs with a NullPointerException.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsSnapshot {
    public final SharedPreferences prefs;
    public final Set keys;

    public PrefsSnapshot(SharedPreferences prefs, Set set) {
        prefs.getClass();
        this.prefs = prefs;
        this.keys = set;
    }
}
