/*
 * Turns a capture result made of a flag, a text and a file into work posted on the main thread,
 * which carries out FragmentCamera's capture-click continuation (applyCaptureResult) with those
 * three values.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CameraCaptureCallback implements Function3<Object, Object, Object, Object> {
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
        new Handler(Looper.getMainLooper()).post(() -> CaptureResultKt.applyCaptureResult(this.fragment, booleanValue, file, text));
        // Returns before the posted work runs.
        return Unit.INSTANCE;
    }
}
