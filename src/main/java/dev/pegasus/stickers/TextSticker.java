/*
 * Measures and draws one line of text with its own Paint. refresh turns the style fields into the
 * paint's typeface and flags, and the size and draw methods pad the text by 10 pixels on every
 * side.
 */
package dev.pegasus.stickers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import unnamed.Sticker2;

/** A text sticker: one line of text in a colour, typeface, style and opacity of its own. */
public class TextSticker extends Sticker2 {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String text;
    public Typeface typeface = Typeface.DEFAULT;
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public boolean isStrikeThrough;
    private final Rect bounds = new Rect();

    public TextSticker(String text, int color, float textSize) {
        this.text = text;
        paint.setColor(color);
        paint.setTextSize(textSize);
        refresh();
    }

    /** Applies typeface and style flags to the paint after any change. */
    public void refresh() {
        // Bold and italic together give Typeface.BOLD_ITALIC, the two flags ORed. Changes to the
        // public style fields show only after this runs.
        int style = (isBold ? Typeface.BOLD : 0) | (isItalic ? Typeface.ITALIC : 0);
        paint.setTypeface(Typeface.create(typeface, style));
        paint.setUnderlineText(isUnderline);
        paint.setStrikeThruText(isStrikeThrough);
        String shown = text == null || text.isEmpty() ? " " : text;
        paint.getTextBounds(shown, 0, shown.length(), bounds);
    }

    public void setTextColor(int color) {
        // setColor also replaces the alpha with the colour's own, so the opacity set by setAlpha
        // is saved and put back.
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public int getWidth() {
        return (int) Math.max(1, paint.measureText(text == null ? "" : text) + 20);
    }

    @Override
    public int getHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.max(1, fm.descent - fm.ascent + 20);
    }

    @Override
    public void drawContent(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline sits at 10 minus the ascent, which is negative, so the tallest glyphs start
        // 10 pixels down.
        canvas.drawText(text == null ? "" : text, 10, 10 - fm.ascent, paint);
    }
}
