/*
 * Iterator over exactly one element: hasNext stays true until next has returned the stored item
 * once.
 */
package unnamed;

public final class SingleItemIterator extends ListIteratorBase {
    public boolean consumed;

    public SingleItemIterator(Object obj) {
        super(3);
        this.item = obj;
    }

    public final Object item;

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.item;
        }
        // Any further call to next goes to the validator's no-such-element path.
        BoundsValidator.throwNoSuchElement();
        return null;
    }
}
