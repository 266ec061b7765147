/*
 * Mutable holder with one public ModelHolder field, state, which is null until assigned.
 */
package unnamed;

public final class StateHolder {
    public ModelHolder state;
}
