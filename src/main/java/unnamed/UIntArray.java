/*
 * Wraps an int array as a read-only Collection of UInt values. Membership checks unwrap the UInt
 * and search the array, and size and emptiness come from the array length. Iteration and toArray
 * are delegated to helpers, and every mutating method throws UnsupportedOperationException. The
 * array reference is stored as given, so later changes to it show through.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntArray implements Collection,
                                                   ReadOnlyCollectionMarker {

  public final int[] storage;

  public UIntArray(int[] storage) {
    this.storage = storage;
  }

  @Override
  public boolean add(Object obj) {
    throw new UnsupportedOperationException(
        "Operation is not supported for read-only collection");
  }

  @Override
  public boolean addAll(Collection collection) {
    throw new UnsupportedOperationException(
        "Operation is not supported for read-only collection");
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException(
        "Operation is not supported for read-only collection");
  }

  @Override
  public boolean contains(Object element) {
    // Elements that are not UInt, including an Integer with the same value, are never reported as
    // contained.
    if (!(element instanceof UInt)) {
      return false;
    }
    int value = ((UInt) element).value;
    return ArrayUtils.contains(this.storage, value);
  }

  @Override
  public boolean containsAll(Collection elements) {
    // An empty collection counts as contained. Otherwise the first element that is not a UInt, or
    // not in storage, returns false. For example, storage [1, 2] with elements [UInt 1, Long 2]
    // fails at the Long.
    if (!elements.isEmpty()) {
      for (Object element : elements) {
        if (element instanceof UInt) {
          int value = ((UInt) element).value;
          if (ArrayUtils.contains(this.storage, value)) {
            continue;
          }
        }
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof UIntArray) && this.storage.equals(
        ((UIntArray) other)
            .storage);
  }

  @Override
  public int hashCode() {
    // Based on the array's contents, so wrappers over arrays with equal contents get the same
    // hash.
    return Arrays.hashCode(this.storage);
  }

  @Override
  public boolean isEmpty() {
    return this.storage.length == 0;
  }

  @Override
  public Iterator iterator() {
    return new IntArrayIterator(4, this.storage);
  }

  @Override
  public boolean remove(Object obj) {
    throw new UnsupportedOperationException(
        "Operation is not supported for read-only collection");
  }

  @Override
  public boolean removeAll(Collection collection) {
    throw new UnsupportedOperationException(
        "Operation is not supported for read-only collection");
  }

  @Override
  public boolean retainAll(Collection collection) {
    throw new UnsupportedOperationException(
        "Operation is not supported for read-only collection");
  }

  @Override
  public int size() {
    return this.storage.length;
  }

  @Override
  public Object[] toArray(Object[] objArr) {
    // Both toArray forms are delegated to CollectionToArrays, with this wrapper as the source.
    return CollectionToArrays.toArray(this, objArr);
  }

  @Override
  public Object[] toArray() {
    return CollectionToArrays.toArray(this);
  }

  @Override
  public String toString() {
    // For example, storage {1, 2} prints as UIntArray(storage=[1, 2]).
    return "UIntArray(storage=" + Arrays.toString(this.storage) + ')';
  }
}
