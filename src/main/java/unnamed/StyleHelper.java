/*
 * Each style action flips the flag on the StickerItem, copies it to the item's sticker, then
 * refreshes that sticker and redraws the view, so the item and what is drawn stay in step. The
 * toggle methods only forward to the matching apply method, so both forms flip rather than set.
 * When the item was built from text, sticker is the item itself, so the copy writes back to the
 * same object.
 */
package unnamed;

import dev.pegasus.stickers.StickerView;

/**
 * Turns a text's styles on and off: the item keeps the flag, its sticker draws it. The collage's
 * text tool calls the toggles, the editor's the apply forms.
 */
public final class StyleHelper {
    public void applyBold(StickerView view, StickerItem item) {
        item.isBold = !item.isBold;
        item.sticker.isBold = item.isBold;
        refresh(view, item);
    }

    public void applyItalic(StickerView view, StickerItem item) {
        item.isItalic = !item.isItalic;
        item.sticker.isItalic = item.isItalic;
        refresh(view, item);
    }

    public void applyUnderline(StickerView view, StickerItem item) {
        item.isUnderline = !item.isUnderline;
        item.sticker.isUnderline = item.isUnderline;
        refresh(view, item);
    }

    public void applyStrikethrough(StickerView view, StickerItem item) {
        item.isStrikethrough = !item.isStrikethrough;
        item.sticker.isStrikeThrough = item.isStrikethrough;
        refresh(view, item);
    }

    public void toggleBold(StickerView view, StickerItem item) {
        applyBold(view, item);
    }

    public void toggleItalic(StickerView view, StickerItem item) {
        applyItalic(view, item);
    }

    public void toggleUnderline(StickerView view, StickerItem item) {
        applyUnderline(view, item);
    }

    public void toggleStrikeThrough(StickerView view, StickerItem item) {
        applyStrikethrough(view, item);
    }

    /**
     * The sticker is refreshed first so that the redraw invalidate schedules sees the new style.
     */
    private static void refresh(StickerView view, StickerItem item) {
        item.sticker.refresh();
        view.invalidate();
    }
}
