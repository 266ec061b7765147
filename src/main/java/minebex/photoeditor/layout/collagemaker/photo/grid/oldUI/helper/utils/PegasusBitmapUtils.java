/*
 * Loads a bitmap from a file path in a coroutine on DispatcherHolder.dispatcher and passes both
 * the path and the listener to that job. The class is abstract and has only static members, so it
 * is used without creating an instance.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils;

import unnamed.CoroutineLauncher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeProvider;
import unnamed.TaskDispatcher;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.DispatcherHolder;
import unnamed.DialogDismissListener;

public abstract class PegasusBitmapUtils {
    /**
     * Two static LazyValue instances, each built by kotlin.a.a from its own LazyInitializer.
     */
    public static final LazyValue lazyFirst = kotlin.a.a(new LazyInitializer(13));
    public static final LazyValue lazySecond = kotlin.a.a(new LazyInitializer(14));

    public static void getBitmapFromFilePath(String filePath, DialogDismissListener listener) {
        TaskDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        // Unlike BitmapUtils, this launch uses DispatcherHolder.dispatcher rather than
        // MainDispatcherHolder.dispatcher.
        CoroutineLauncher.launch(CoroutineScopeProvider.create(DispatcherHolder.dispatcher), null, null, new PegasusBitmapUtils$getBitmapFromFilePath$1(null, listener, filePath), 3);
    }
}
