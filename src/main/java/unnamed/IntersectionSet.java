/*
 * Presents a read-only view of the elements found in both of two sets; nothing is stored, so each
 * call reads the current contents of set1 and set2. Membership checks both sets, size counts the
 * elements of set1 that set2 contains, and iteration is handed to IntersectionIterator.
 * intersectionSize gives a cheap upper bound, the smaller operand size found by recursing through
 * nested views, which equals uses to reject sets before comparing elements. Every mutator throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class IntersectionSet extends AbstractSet {
    public final Set set1;
    public final Set set2;

    public IntersectionSet(Set set1, Set set2) {
        this.set1 = set1;
        this.set2 = set2;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object o) {
        Set set = set1;
        // An element belongs to the view only if both sets report it.
        return set.contains(o) && set2.contains(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Set set = set1;
        // Each element of the collection must be in both sets, which is the same as being in the
        // intersection.
        return set.containsAll(collection) && set2.containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set other = (Set) object;
            boolean otherIsIntersection = other instanceof IntersectionSet;
            // upper bound of the other set's size
            int s1 = otherIsIntersection ? ((IntersectionSet) other).intersectionSize() : other.size();
            if (s1 >= 0) {
                // lower bound of the other set's size
                int s2 = otherIsIntersection ? 0 : other.size();
                // If this view's bound is below the other set's known size, they cannot be equal;
                // for example a bound of 2 against a plain set of 3 returns false at once.
                if (intersectionSize() >= s2) {
                    IntersectionIterator it = new IntersectionIterator(this, this.set1, set2);
                    int size = 0;
                    while (it.hasNext()) {
                        Object element = it.next();
                        try {
                            // Every element of this view must be in the other set. A
                            // NullPointerException or ClassCastException from contains is treated
                            // as "not equal" rather than passed on.
                            if (!other.contains(element)) {
                                return false;
                            }
                            size++;
                        } catch (NullPointerException | ClassCastException e) {
                            return false;
                        }
                    }
                    // All size elements were found in the other set, so it has at least size
                    // elements; if its upper bound s1 is also size, the sets are equal.
                    if (size == s1) {
                        return true;
                    }
                    // The other set is known to hold more than size elements, so it holds some
                    // element outside this view.
                    if (size < s2) {
                        return false;
                    }
                    // Walks the other set at most size+1 steps: if it runs out first, it has no
                    // more than size elements and equals this view. With size 2, a 2-element set
                    // hits the end and returns true; a 3-element set makes the counter reach 3 and
                    // falls through to false.
                    Iterator it2 = other.iterator();
                    int i = 0;
                    do {
                        if (!it2.hasNext()) {
                            return true;
                        }
                        it2.next();
                    } while (++i <= size);
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        // The intersection is empty exactly when the two sets share no element.
        return Collections.disjoint(set2, set1);
    }

    @Override
    public final Iterator iterator() {
        return new IntersectionIterator(this, set1, set2);
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        // Costs one set2 lookup per element of set1, so size is linear in set1 rather than
        // constant.
        int sz = 0;
        for (Object e : set1) {
            if (set2.contains(e)) {
                sz++;
            }
        }
        return sz;
    }

    public final int intersectionSize() {
        int a_size, b_size;
        // Nested views give their own bound instead of an exact count, so the result can exceed
        // size(); for sets of 5 and 3 elements it is 3 even if they share only 1.
        a_size = set1 instanceof IntersectionSet ? ((IntersectionSet) set1).intersectionSize() : set1.size();
        b_size = set2 instanceof IntersectionSet ? ((IntersectionSet) set2).intersectionSize() : set2.size();
        return Math.min(a_size, b_size);
    }
}
