package unnamed;

import android.view.MotionEvent;

import dev.pegasus.stickers.StickerView;

/** The cross icon: removes the current sticker when the touch ends. */
public final class DefaultStickerIconListener implements StickerIcon.IconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
