/*
 * Read-only list iterator over a zzdv list, with its size fixed to the value read at construction.
 * One cursor marks the gap between elements: next reads at the cursor and then advances, while
 * previous steps back and then reads. add and set throw UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzdv;

import java.util.ListIterator;

public final class ListItemIterator2 extends ListIteratorBase implements ListIterator {
    public final int size;

    public final zzdv list;

    public int cursor;

    public ListItemIterator2(zzdv protoList, int i) {
        super(3);
        int size2 = protoList.size();
        // The start index is checked against the size before the cursor is set.
        BackgroundExecutor.checkPositionIndex(i, size2);
        this.size = size2;
        this.cursor = i;
        this.list = protoList;
    }

    @Override
    public boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return getItem(--this.cursor);
        }
        // At the start of the list, BoundsValidator.fail is called instead of reading; null is
        // returned only if that call comes back.
        BoundsValidator.fail();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getItem(int index) {
        return this.list.get(index);
    }

    public boolean hasNext() {
        return this.cursor < this.size;
    }

    public final Object next() {
        if (hasNext()) {
            return getItem(this.cursor++);
        }
        // Past the end, the same failure path runs instead of reading beyond the fixed size.
        BoundsValidator.fail();
        return null;
    }

    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
