/*
 * Holds two mutable lists, items and selected; DEFAULT is one shared instance, so changes to its
 * lists are seen by every user of it.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectionState {
    public static final SelectionState DEFAULT;
    public final ArrayList items;
    public final ArrayList selected;

    static {
        DEFAULT = new SelectionState();
    }

    public SelectionState() {
        this.items = new ArrayList();
        this.selected = new ArrayList();
    }
}
