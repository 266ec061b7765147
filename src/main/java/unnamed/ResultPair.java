/*
 * Immutable holder pairing a primary result with a secondary result, both fixed at construction.
 */
package unnamed;

public final class ResultPair {

    public final PrimaryResult primary;
    public final SecondaryResult secondary;

    public ResultPair(PrimaryResult primary, SecondaryResult secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
