package unnamed

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture

/** A tap on a picture of a picker tab. */
fun interface PicturesListener {
    fun onPictureClick(picture: Picture)
}
