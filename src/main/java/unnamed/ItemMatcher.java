/*
 * Tests whether two integer positions in a ResultData count as a match.
 */
package unnamed;

public interface ItemMatcher {
   boolean matches(ResultData data, int first, int second);
}
