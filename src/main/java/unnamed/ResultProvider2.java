/*
 * Declares a single getter through which implementers supply a ResultValue.
 */
package unnamed;

public interface ResultProvider2 {
    ResultValue getResult();
}
