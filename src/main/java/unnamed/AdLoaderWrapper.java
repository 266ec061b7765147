/*
 * Final wrapper that passes its source object straight to the BaseAdWrapper constructor.
 */
package unnamed;

public final class AdLoaderWrapper extends BaseAdWrapper {
    public AdLoaderWrapper(com.google.android.gms.internal.ads.l9 source) {
        super(source);
    }
}
