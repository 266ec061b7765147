/*
 * A random-access List that can also return a slice from startIndex.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList2 extends List, RandomAccess {
    SliceableList2 slice(int startIndex);
}
