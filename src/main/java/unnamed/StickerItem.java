package unnamed;

import java.util.ArrayList;

import dev.pegasus.stickers.TextSticker;

/**
 * One text of a text tool. The collage's text tool draws the item itself (a text sticker made from
 * its text, colour and size); the editor's and the template editor's keep the sticker they made in
 * {@code sticker}. Either way the item keeps the styles and fonts given to it (the last font is the
 * one in use).
 */
public class StickerItem extends TextSticker {
    public TextSticker sticker;
    public boolean isStrikethrough;
    public final ArrayList<String> fontNames = new ArrayList<>();

    public StickerItem(String text, int color, float textSize) {
        super(text, color, textSize);
        this.sticker = this;
    }

    public StickerItem(TextSticker sticker) {
        super(sticker.text, sticker.paint.getColor(), sticker.paint.getTextSize());
        this.sticker = sticker;
    }
}
