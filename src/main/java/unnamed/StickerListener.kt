package unnamed

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Sticker

/** What the sticker screen does with a sticker tapped on one of its pages. */
fun interface StickerListener {
    fun onStickerSelected(sticker: Sticker)
}
