/*
 * Single-method interface for any object that can report a count.
 */
package unnamed;

public interface Countable {
    int getCount();
}
