/*
 * Binder proxy for the overlay creator, passing the IBinder, interface descriptor and 4 to its
 * base.
 */
package unnamed;

import android.os.IBinder;

public final class AdOverlayCreatorProxy extends BinderProxy implements AdOverlayCreator {
  public AdOverlayCreatorProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", 4);
  }
}
