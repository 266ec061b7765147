/*
 * Adds nothing to BundleSessionBase; its constructor passes all seven arguments through unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ExtendedBundleSession extends BundleSessionBase {
    public ExtendedBundleSession(Context context, String packageName, Bundle versionInfo, Bundle inputExtras, int flags, int timeoutMs, String name) {
        super(context, packageName, versionInfo, inputExtras, flags, timeoutMs, name);
    }
}
