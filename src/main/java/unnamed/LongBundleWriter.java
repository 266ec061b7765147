/*
 * Callback that stores a fixed upload time as a long under the key "cldut" in the Bundle it
 * receives.
 */
package unnamed;

import android.os.Bundle;

public final class LongBundleWriter implements JsonCallback {
    public final long uploadTime;

    public LongBundleWriter(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    @Override
    public final void putInto(Object obj) {
        ((Bundle) obj).putLong("cldut", this.uploadTime);
    }
}
