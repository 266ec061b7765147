/*
 * Selects the tapped sticker's item and loads its text into the field with the cursor at the end;
 * placeholder text leaves the field empty.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

import stickers.Sticker

internal fun FragmentTemplate.onStickerClickedBlock(sticker: Sticker) {
    // The last matching index wins; with no match, selectedIndex keeps its previous value.
    templateStickers.forEachIndexed { index, item -> if (item.sticker == sticker) selectedIndex = index }

    if (selectedIndex != -1 && selectedIndex < templateStickers.size && templateStickers.isNotEmpty()) {
        val text = templateStickers[selectedIndex].text
        if (text == originalText) binding.etTextTemplate.setText("") else {
            binding.etTextTemplate.setText(text)
            binding.etTextTemplate.setSelection(text.length)
        }
    }
}
