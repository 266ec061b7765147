/*
 * A single-method contract that maps two strings to one resolved string.
 */
package unnamed;

public interface StringResolver {
    String resolve(String str, String str2);
}
