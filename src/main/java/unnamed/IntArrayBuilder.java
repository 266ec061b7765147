/*
 * Collects ints into a growable array and returns a trimmed copy from build.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends BufferBuilder {
  public int[] buffer;

  public int size;

  @Override
  public Object build() {
    // Only the first size elements are copied, so spare capacity is dropped.
    int[] copyOf = Arrays.copyOf(this.buffer, this.size);

    return copyOf;
  }

  @Override
  public void ensureCapacity(int newCapacity) {
    int[] current = this.buffer;
    if (newCapacity <= current.length) {
      return;
    }

    // The array grows to double its old length or to the request, whichever is larger: length 10
    // needing 12 gets 20, and needing 25 gets 25.
    int currentCapacity = current.length * 2;
    if (newCapacity < currentCapacity) {
      newCapacity = currentCapacity;
    }

    int[] copyOf = Arrays.copyOf(current, newCapacity);

    this.buffer = copyOf;
  }

  @Override
  public int getSize() {
    return this.size;
  }
}
