/*
 * Loads a bitmap from a file path away from the calling thread and hands the outcome to a
 * BitmapLoadListener. It keeps the context and two lazily held helpers for that work.
 */
package dev.dalrivia.templates.utils;

import android.content.Context;

import unnamed.BitmapLoadListener;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineDispatchers2;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeProvider;
import unnamed.LazyFactory3;
import unnamed.LazyValue;

public final class ImageUtils {

    public final Context context;
    public final LazyValue imageLoader;
    public final LazyValue fileCache;

    public ImageUtils( Context context ) {
        this.context = context;
        this.imageLoader = kotlin.a.a(new LazyFactory3(26));
        this.fileCache = kotlin.a.a(new LazyFactory3(27));
    }

    public final void getBitmapFromFilePath( String filePath, BitmapLoadListener targetListener ) {
        CoroutineDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
        // Returns at once: each call starts a coroutine in a new scope on the io dispatcher, and
        // the listener receives the outcome from that coroutine.
        CoroutineLauncher.launch(CoroutineScopeProvider.create(CoroutineDispatchers2.io), null, null, new ImageUtils$getBitmapFromFilePath$1(filePath, this, targetListener, null), 3);
    }
}
