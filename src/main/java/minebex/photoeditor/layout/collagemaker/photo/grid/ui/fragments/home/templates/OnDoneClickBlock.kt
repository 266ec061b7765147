/*
 * If selectedIndex falls inside templateStickers, passes the sticker's non-null text, the sticker
 * view and the selected item to stickerUpdater.applyText.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

import stickers.Sticker
import textstickers.TextSticker

internal fun FragmentTemplate.onDoneClickBlock(sticker: Sticker) {
    if (selectedIndex != -1 && selectedIndex < templateStickers.size && templateStickers.isNotEmpty()) (sticker as TextSticker).text?.let { stickerUpdater.applyText(it, binding.svStickersTemplate, templateStickers[selectedIndex]) }
}
