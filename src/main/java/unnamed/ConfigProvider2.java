/*
 * Extends BaseProvider with one accessor returning ConfigOptions.
 */
package unnamed;

public interface ConfigProvider2 extends BaseProvider {
    ConfigOptions getOptions();
}
