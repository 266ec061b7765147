package unnamed;

import java.util.ArrayList;
import java.util.List;

/** List copies for the callers that hand a built list on. */
public final class ListHelper {
    private ListHelper() {
    }

    /** A new list with the same items, so later changes to the source do not show in it. */
    public static List toList(List list) {
        return new ArrayList(list);
    }
}
