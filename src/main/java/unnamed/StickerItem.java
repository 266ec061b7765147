package unnamed;

import java.util.ArrayList;

import dev.pegasus.stickers.TextSticker;

/**
 * One text of the editor's text tool: its sticker and the styles and fonts given to it (the last
 * font is the one in use).
 */
public final class StickerItem {
    public final TextSticker sticker;
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public boolean isStrikethrough;
    public final ArrayList<String> fontNames = new ArrayList<>();

    public StickerItem(TextSticker sticker) {
        this.sticker = sticker;
    }
}
