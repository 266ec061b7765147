/*
 * Adds nothing to FutureWrapper; it only passes the given future to the superclass constructor.
 */
package unnamed;

public final class ContentLoader extends FutureWrapper {

    public ContentLoader(com.google.android.gms.internal.ads.l9 fut) {
        super(fut);
    }
}
