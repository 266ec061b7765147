/*
 * Turns a capture result made of a flag, a text and a file into a coroutine. The coroutine runs on
 * the main dispatcher and carries out FragmentCamera's capture-click continuation with those three
 * values.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera;

import java.io.File;

import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeProvider;
import unnamed.MainDispatcherProvider;
import unnamed.TriFunction;
import unnamed.UnitResult;

public final class CameraCaptureCallback implements TriFunction {
    public final FragmentCamera fragment;

    public CameraCaptureCallback(FragmentCamera fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Arguments must arrive as Boolean, String and File, in that order. A wrong type throws
        // ClassCastException, and a null first argument throws NullPointerException on unboxing.
        boolean booleanValue = (Boolean) first;
        String text = (String) second;
        File file = (File) third;
        CoroutineDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(MainDispatcherProvider.dispatcher), null, null, new FragmentCamera$onCaptureClick$1$1(booleanValue, this.fragment, file, text, null), 3);
        // Returns before the launched coroutine's work runs.
        return UnitResult.INSTANCE;
    }
}
