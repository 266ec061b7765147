/*
 * Read-only iterator that moves both ways over a source list, starting at a given index. It
 * captures the size once and moves a cursor between 0 and that size. add and set are refused.
 */
package unnamed;

import com.google.android.gms.internal.common.zzah;

import java.util.ListIterator;

public final class ListItemIterator extends ListIteratorBase implements ListIterator {

    public int cursor;
    public final zzah list;
    public final int size;

    public ListItemIterator(zzah source, int i) {
        super(1);
        int size2 = source.size();
        // The start index may equal the size, leaving the iterator at the end, but may not exceed
        // it. For size 3, i=3 is accepted and i=4 is rejected.
        if (i < 0 || i > size2) {
            Exceptions.indexOutOfBounds(BitmapCache.indexMessage(i, size2, "index"));
            throw null;
        }
        // The size is fixed here, so hasNext does not see elements added to the source later.
        this.size = size2;
        this.cursor = i;
        this.list = source;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // The cursor is incremented after it is read: from cursor 0, next returns element 0
            // and leaves the cursor at 1.
            int i = this.cursor;
            this.cursor = i + 1;
            return getElement(i);
        }
        Exceptions.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // The cursor is decremented before it is read, so calling previous right after next
            // returns the same element again.
            int i = this.cursor - 1;
            this.cursor = i;
            return getElement(i);
        }
        Exceptions.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at the start, as ListIterator requires.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
