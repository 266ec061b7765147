package unnamed;

import android.view.MotionEvent;

import dev.pegasus.stickers.StickerView;

/** The expand icon: dragging it scales and turns the current sticker about its centre. */
public final class ExpandIconAction implements StickerIcon.IconEvent {
    public final int mode;

    public ExpandIconAction(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.notifyZoomFinished();
    }
}
