/*
 * Runnable that, when run, launches a coroutine on a scope built from
 * CoroutineDispatchers.dispatcher, running StickerView$addStickerImmediately$1 with the stored
 * view and sticker.
 */
package dev.pegasus.stickers;

import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeProvider;
import unnamed.Sticker2;

public final class AddStickerRunnable implements Runnable {
    /**
     * Both fields are set once in the constructor, so every run() uses the same view and sticker.
     */
    public final StickerView stickerView;

    public final Sticker2 sticker;

    public AddStickerRunnable(StickerView stickerView, Sticker2 sticker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
    }

    @Override
    public final void run() {
        int i = StickerView.MODE_NONE;
        StickerView this_ = stickerView;
        CoroutineLauncher.launch(CoroutineScopeProvider.create(CoroutineDispatchers.dispatcher), null, null, new StickerView$addStickerImmediately$1(this_, sticker, null), 3);
    }
}
