package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import dev.pegasus.stickers.StickerView;

/**
 * A handle drawn at one corner of the current sticker (position 0 top left, 1 top right, 2 bottom
 * left, 3 bottom right); a touch on it goes to iconEvent.
 */
public final class StickerIcon {
    public final Drawable drawable;
    public final int position;
    public IconEvent iconEvent;
    public float x;
    public float y;
    public float radius = 30f;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public final void draw(Canvas canvas) {
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }

    public final boolean hit(float px, float py) {
        float dx = px - x, dy = py - y;
        return dx * dx + dy * dy <= radius * radius * 2;
    }

    /** What a touch on an icon does. */
    public interface IconEvent {
        void onActionDown(StickerView view, MotionEvent event);

        void onActionMove(StickerView view, MotionEvent event);

        void onActionUp(StickerView view, MotionEvent event);
    }
}
