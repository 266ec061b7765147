/*
 * BundleRequest subclass that adds no behaviour and passes all seven constructor arguments
 * straight to the parent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ScopedBundleRequest extends BundleRequest {
    public ScopedBundleRequest(Context context, String name, Bundle bundle, Bundle extras, int flags, int version, String tag) {
        super(context, name, bundle, extras, flags, version, tag);
    }
}
