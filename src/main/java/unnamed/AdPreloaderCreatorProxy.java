/*
 * Wraps an IBinder as a BinderProxy for the ads preloader-creator interface named by the
 * descriptor string.
 */
package unnamed;

import android.os.IBinder;

public final class AdPreloaderCreatorProxy extends BinderProxy {
    public AdPreloaderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloaderCreator", 4);
    }
}
