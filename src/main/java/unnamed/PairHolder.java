/*
 * Bundles one ParsedResponse and one TypedHolder into a single value fixed at construction,
 * compared by identity.
 */
package unnamed;

public final class PairHolder {

    public final ParsedResponse first;
    public final TypedHolder second;

    public PairHolder(ParsedResponse requestExtras, TypedHolder persistedUri) {
        this.first = requestExtras;
        this.second = persistedUri;
    }
}
