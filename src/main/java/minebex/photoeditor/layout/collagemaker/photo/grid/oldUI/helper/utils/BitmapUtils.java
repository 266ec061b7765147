/*
 * Starts bitmap compression for a file path in a coroutine on the main dispatcher. The coroutine
 * receives the path and this instance, whose compressedBitmapFlow is replaced before each launch.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils;

import android.content.Context;

import unnamed.CoroutineLauncher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeProvider;
import unnamed.TaskDispatcher;
import unnamed.MainDispatcherHolder;
import unnamed.EventHolder;

public final class BitmapUtils {
    public final Context context;
    public EventHolder compressedBitmapFlow = new EventHolder();

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public final void getCompressedBitmap(String bitmapPath) {
        // Each call swaps in a new holder, so an observer attached to the previous holder is not
        // on the one this call uses.
        compressedBitmapFlow = new EventHolder();
        TaskDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        CoroutineLauncher.launch(CoroutineScopeProvider.create(MainDispatcherHolder.dispatcher), null, null, new BitmapUtils$getCompressedBitmap$1(null, bitmapPath, this), 3);
    }
}
