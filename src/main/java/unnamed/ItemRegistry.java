/*
 * Keeps a list of TrackedView entries and finds the one whose view reference currently returns a
 * given view.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ItemRegistry {
    public static final int noPosition = 0;
    public final ArrayList items = new ArrayList();

    static {
        Pattern.compile("");
    }

    /**
     * Matching is by identity, and the first match in list order wins. null is returned when
     * nothing matches.
     */
    public final TrackedView findHolderForView(View view) {
        ArrayList items = this.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object item = items.get(i);
            i++;
            TrackedView entry = (TrackedView) item;
            if (entry.viewRef.get() == view) {
                return entry;
            }
        }
        return null;
    }
}
