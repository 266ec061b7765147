/*
 * Walks two iterators in turn, draining the first before touching the second. In mode 1 elements
 * pass through unchanged. In mode 0 the first iterator must yield Integers and the second Strings,
 * and each element is wrapped in a StringKey, so numeric and text keys come out as one stream of
 * string keys.
 */
package unnamed;

import java.util.Iterator;

public final class ChainedIterator implements Iterator
{
    public final Iterator first;
    public final Iterator second;
    /**
     * Set only by the constructor: 0 for the key-converting form, 1 for plain concatenation.
     */
    public final int mode;
    
    public ChainedIterator(final KeyedContainer container, final Iterator first, final Iterator second) {
        this.mode = 0;
        this.first = first;
        this.second = second;
    }
    
    public ChainedIterator(final Iterator first, final Iterator second) {
        this.mode = 1;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean hasNext() {
        switch (mode) {
            default: {
                return this.first.hasNext() || this.second.hasNext();
            }
            case 0: {
                return this.first.hasNext() || this.second.hasNext();
            }
        }
    }
    
    @Override
    public final Object next() {
        switch (mode) {
            default: {
                // Once the first is exhausted, second.next() alone decides what happens at the
                // end.
                if (this.first.hasNext()) {
                    return this.first.next();
                }
                return this.second.next();
            }
            case 0: {
                // Integer keys come first as their text form, then the String keys
                StringKey key;
                if (this.first.hasNext()) {
                    key = new StringKey(((Integer)this.first.next()).toString());
                }
                else if (this.second.hasNext()) {
                    key = new StringKey((String)this.second.next());
                }
                else {
                    // Both sources are exhausted here, so the failure is delegated to
                    // Exceptions.noSuchElement.
                    Exceptions.noSuchElement();
                    key = null;
                }
                return key;
            }
        }
    }
}
