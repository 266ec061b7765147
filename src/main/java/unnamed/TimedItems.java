/*
 * Holds a mutable list of items together with start and end times.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedItems {
    public final ArrayList items = new ArrayList();
    public long startMillis = 0;
    public long endMillis = 0;

    public TimedItems() {
    }
}
