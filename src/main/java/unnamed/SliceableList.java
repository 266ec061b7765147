/*
 * Random-access list that adds a subList overload taking only a start index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList extends List, RandomAccess {
   SliceableList subList(int start);
}
