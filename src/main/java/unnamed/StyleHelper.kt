package unnamed

import dev.pegasus.stickers.StickerView

/** Turns a style of a text on the canvas on or off and redraws it. */
class StyleHelper {
    fun toggleBold(view: StickerView, item: StickerItem) = apply(view, item) { isBold = !isBold }

    fun toggleItalic(view: StickerView, item: StickerItem) = apply(view, item) { isItalic = !isItalic }

    fun toggleUnderline(view: StickerView, item: StickerItem) = apply(view, item) { isUnderline = !isUnderline }

    fun toggleStrikeThrough(view: StickerView, item: StickerItem) = apply(view, item) { isStrikeThrough = !isStrikeThrough }

    private fun apply(view: StickerView, item: StickerItem, change: StickerItem.() -> Unit) {
        item.change()
        item.refresh()
        view.invalidate()
    }
}
