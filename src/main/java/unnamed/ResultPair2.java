/*
 * Holds a ConfigInfo and a ValueProvider in final fields set at construction.
 */
package unnamed;

public final class ResultPair2 {

    public final ConfigInfo first;

    public final ValueProvider second;

    public ResultPair2(ConfigInfo first, ValueProvider second) {
        super();
        this.first = first;
        this.second = second;
    }
}
