/*
 * Iterates over chosen positions of a JoinedList, packed into one int. The low five bits give the
 * first position, and each set bit above them marks a later one by its gap. Positions beyond the
 * first list's size are read from the second list, and each element is cast to the key's type.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator implements Iterator {
    public final JoinedList source;
    public final TypedKey token;
    public int index;
	public int remainingBits;

    public ArrayIterator(JoinedList persistentVector, TypedKey token, int indexStartedTrieNode) {
		int i;
        this.source = persistentVector;
        this.token = token;
		// low five bits hold the first index, the bits above mark the following ones
		i = indexStartedTrieNode & 31;
		this.index = i;
        // Example: packed (1<<8)|2 gives index 2 and remainingBits 0b10. next returns element 2,
        // shifts by 2, moves index to 4, and the following call returns element 4.
        this.remainingBits = indexStartedTrieNode >>> (i + 5);
    }

    @Override
    public final boolean hasNext() {
        // An index of -1 marks the iterator as exhausted.
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        int i;
		ElementList objectsArray;
		Object obj;
		int position = this.index;
		objectsArray = this.source.first;
		int firstSize = objectsArray.size();
		// Example: if the first list holds 3 elements, position 4 reads second.get(1).
		obj = position >= firstSize ? this.source.second.get(position - firstSize) : objectsArray.get(position);
        obj = this.token.type.cast(obj);
        int shiftTrieNode = this.remainingBits;
        if (shiftTrieNode != 0) {
			i = Integer.numberOfTrailingZeros(shiftTrieNode) + 1;
			this.remainingBits = this.remainingBits >>> i;
            this.index += i;
        } else {
			this.index = -1;
        }

        return obj;
    }

    @Override
    public final void remove() {
        // Removal is not supported.
        throw new UnsupportedOperationException();
    }


}
