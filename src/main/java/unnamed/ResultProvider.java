/*
 * Abstract base whose subclasses each supply a ProviderResult through getResult.
 */
package unnamed;

public abstract class ResultProvider {
    public abstract ProviderResult getResult();
}
