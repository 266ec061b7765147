/*
 * Marks a picture as picked one more time. Its selection count goes up, and every copy of it in
 * the four source lists pictures(0) to pictures(3) takes the new count while its adapter redraws
 * that row. The picture is then put at the head of callback.allPictures, and the list is
 * republished through liveData. It sets LiveData.value, so it must run on the main thread, as
 * saveFile arranges.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import android.util.Log
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture

suspend fun addPicture(picture: Picture,viewModel: PhotoViewModel) {
        var index: Int
        // isSelected is a count, not a flag: it matches how many times this pictureId sits in
        // allPictures, so picking the same image twice gives 2.
        picture.isSelected++
        val pictureId = picture.pictureId

        // Each block looks up the picture by pictureId rather than by reference, so the list's own
        // Picture object is updated; a miss gives -1 and is only logged.
        index = viewModel.callback.pictures(0).indexOfFirst { it.pictureId == pictureId }
        if (index!=-1 && index < viewModel.callback.pictures(0).size) {
            if (viewModel.callback.pictures(0).isNotEmpty()) {
                viewModel.callback.pictures(0)[index].isSelected = picture.isSelected
                viewModel.callback.allAdapter.notifyItemChanged(index)
            }
        } else {
            Log.e("TAG_MyTag", "addPicture: All Photos: $index")
        }

        index = viewModel.callback.pictures(1).indexOfFirst { it.pictureId == pictureId }
        if (index!=-1 && index < viewModel.callback.pictures(1).size) {
            if (viewModel.callback.pictures(1).isNotEmpty()) {
                viewModel.callback.pictures(1)[index].isSelected = picture.isSelected
                viewModel.callback.cameraAdapter.notifyItemChanged(index)
            }
        } else {
            Log.e("TAG_MyTag", "addPicture: Camera: $index")
        }

        index = viewModel.callback.pictures(2).indexOfFirst { it.pictureId == pictureId }
        if (index!=-1 && index < viewModel.callback.pictures(2).size) {
            if (viewModel.callback.pictures(2).isNotEmpty()) {
                viewModel.callback.pictures(2)[index].isSelected = picture.isSelected
                viewModel.callback.downloadAdapter.notifyItemChanged(index)
            }
        } else {
            Log.e("TAG_MyTag", "addPicture: Download: $index")
        }

        index = viewModel.callback.pictures(3).indexOfFirst { it.pictureId == pictureId }
        if (index!=-1 && index < viewModel.callback.pictures(3).size) {
            if (viewModel.callback.pictures(3).isNotEmpty()) {
                viewModel.callback.pictures(3)[index].isSelected = picture.isSelected
                viewModel.callback.whatsAppAdapter.notifyItemChanged(index)
            }
        } else {
            Log.e("TAG_MyTag", "addPicture: WhatsApp: $index")
        }

    // Insertion at index 0 keeps the newest pick first; duplicates are allowed, one entry per
    // pick.
    viewModel.callback.allPictures.add(0,picture)
    // A fresh copy is published so observers never hold the mutable list itself.
    viewModel.callback.liveData.value = viewModel.callback.allPictures.toList()

    // in mode 6 the added picture is also published on its own
    if (viewModel.mode == 6) viewModel.pictureLiveData.value = picture
}
