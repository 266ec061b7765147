/*
 * Exposes one shared default Config, constructed with the value 10.
 */
package unnamed;

public interface ConfigConstants {
    public static final Config DEFAULT_VALUE = new Config(10);
}
