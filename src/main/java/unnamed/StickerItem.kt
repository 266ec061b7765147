package unnamed

import dev.pegasus.stickers.TextSticker

/** A text of the text tool: a text sticker that remembers the fonts it was given (last one shown). */
class StickerItem(text: String, color: Int, textSize: Float) : TextSticker(text, color, textSize) {
    @JvmField
    val fontNames = ArrayList<String>()
}
