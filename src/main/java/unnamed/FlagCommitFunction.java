/*
 * Callback with two behaviours chosen by kind. Kind 0 logs a failed flag commit for a FlagPackage;
 * any other kind stores a new flag set for a FlagFileStore by writing two protos to storage. The
 * writes run with StrictMode disk writes temporarily allowed, each under its own static lock of
 * FlagFileStore. Both branches return null.
 */
package unnamed;

import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;

public final class FlagCommitFunction implements ResultFunction {
    /**
     * 0 selects the logging branch. The payload must match the kind: a FlagPackage for 0, a
     * FlagFileStore otherwise.
     */
    public final int kind;
    public final Object payload;

    public FlagCommitFunction(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                FlagPackage entry = (FlagPackage) this.payload;
                // The input is the failure being reported; it is passed to Log.w so its stack
                // trace is logged as well.
                final Throwable th = (Throwable) input;
                Log.w(
                        "FlagStore",
                        "Failed to commit to updated flags for ".concat(
                                String.valueOf(entry.name)),
                        th);
                return null;
            default:
                FlagFileStore store = (FlagFileStore) this.payload;
                final com.google.android.gms.internal.measurement.l1 flags =
                        (com.google.android.gms.internal.measurement.l1) input;
                // One option instance is shared by both write requests.
                final StorageOption option = new StorageOption(28);
                // The current policy is saved, and a copy with disk writes permitted is installed,
                // so a policy that forbids disk writes on this thread does not flag the writes
                // below.
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                StrictMode.setThreadPolicy(
                        new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites()
                                .build());
                try {
                    // The flags file is written before the overrides file. If this write throws,
                    // the overrides are not written and cachedFlags keeps its old value, because
                    // the assignment comes after the write.
                    synchronized (FlagFileStore.flagsLock) {
                        ProtoStorage storage = (ProtoStorage) store.storage.get();
                        WriteRequest request = new WriteRequest(flags.r());
                        request.options = new StorageOption[]{option};
                        storage.write(store.flagsUri, request);
                        store.cachedFlags = flags.r();
                    }
                    // A separate lock guards the overrides file; the two locks are never held at
                    // the same time here.
                    synchronized (FlagFileStore.overridesLock) {
                        ProtoStorage storage = (ProtoStorage) store.storage.get();
                        WriteRequest request = new WriteRequest(flags.s());
                        request.options = new StorageOption[]{option};
                        storage.write(store.overridesUri, request);
                        flags.s();
                    }
                    return null;
                } catch (IOException e) {
                    // This override declares no checked exceptions, so the IOException is rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                } finally {
                    // Restored in finally, so the caller's policy comes back even when a write
                    // fails.
                    StrictMode.setThreadPolicy(threadPolicy);
                }
        }
    }
}
