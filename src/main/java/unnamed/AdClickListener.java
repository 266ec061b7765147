/*
 * Callback interface with a single method, onAdClicked, that takes no arguments and returns
 * nothing.
 */
package unnamed;

public interface AdClickListener {
    public void onAdClicked();
}
