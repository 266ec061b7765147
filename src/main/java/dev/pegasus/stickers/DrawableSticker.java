/*
 * Shows a drawable as a sticker at its intrinsic size.
 */
package dev.pegasus.stickers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import unnamed.Sticker2;

/** A picture sticker: the drawable at its own size. */
public class DrawableSticker extends Sticker2 {
    public Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        // A drawable with no intrinsic size reports -1; the floor of 1 keeps the size positive for
        // the scaling in addSticker.
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    public void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
