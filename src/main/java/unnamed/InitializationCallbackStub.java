/*
 * Receives an initialization-completed Binder transaction, unpacks a typed list of zzbsh entries
 * from the parcel and delivers it according to type. With type 0 the list goes straight to an
 * InitializationCallback. With any other type, an InitializationManager is marked initialized
 * under its lock, its pending listeners are taken, and the statuses are applied. The target is
 * cast without a check, so its class must match the type it was built with.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbsh;

import java.util.ArrayList;
import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.App;

public final class InitializationCallbackStub extends BaseMessage implements InitializationCallbackBase {
    public final Object target;
    public final int type;

    /**
     * type picks the class target is cast to in onInitializationCompleted.
     */
    public InitializationCallbackStub(int n, Object object) {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        this.type = n;
        this.target = object;
    }

    @Override
    public final boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2) {
        // Only transaction code 1 is handled: it reads the list, delivers it, then writes a
        // no-exception reply. Any other code returns false as unhandled.
        if (n == 1) {
            ArrayList arrayList = parcel.createTypedArrayList(zzbsh.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            this.onInitializationCompleted(arrayList);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    @Override
    public final void onInitializationCompleted(List list) {
        switch (this.type) {
            case 0: {
                ((InitializationCallback) this.target).onInitialized(list);
                return;
            }
        }
        InitializationManager initializationManager = (InitializationManager) this.target;
        Object object = initializationManager.lock;
        ArrayList arrayList;
        // The flags change and the pending list is copied and cleared in one locked block, so each
        // pending listener is taken once. applyStatuses and the loop run after the lock is
        // released.
        synchronized (object) {
            initializationManager.initializing = false;
            initializationManager.initialized = true;
            arrayList = new ArrayList(initializationManager.pendingListeners);
            initializationManager.pendingListeners.clear();
        }
        InitializationManager.applyStatuses(list);
        int n = arrayList.size();
        int i = 0;
        while (i < n) {
            Object e = arrayList.get(i);
            ((InitializationListener) e).getClass();
            int n2 = App.sentinel;
            ++i;
        }
    }
}
