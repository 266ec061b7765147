/*
 * Undoes one pick of a picture. Each copy in the four source lists pictures(0) to pictures(3) has
 * its selection count lowered by one and its adapter row redrawn. Then one matching entry leaves
 * callback.allPictures, and the list is republished through liveData.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture

suspend fun removePicture(viewModel: PhotoViewModel,picture: Picture) {

        // Find the picture in the adapter and update its state
        var index: Int
        // Lookup is by pictureId, so each list's own copy is changed; a picture missing from a
        // list is skipped without logging.
        index = viewModel.callback.pictures(0).indexOfFirst { it.pictureId == picture.pictureId }
        if (index!=-1 && index < viewModel.callback.pictures(0).size) {
            if (viewModel.callback.pictures(0).isNotEmpty()) {
                // Lowering by one keeps the count equal to the entries left in allPictures, e.g. 2
                // picks become 1.
                viewModel.callback.pictures(0)[index].isSelected--
                viewModel.callback.allAdapter.notifyItemChanged(index)
            }
        }

        index = viewModel.callback.pictures(1).indexOfFirst { it.pictureId == picture.pictureId }
        if (index!=-1 && index < viewModel.callback.pictures(1).size) {
            if (viewModel.callback.pictures(1).isNotEmpty()) {
                viewModel.callback.pictures(1)[index].isSelected--
                viewModel.callback.cameraAdapter.notifyItemChanged(index)
            }
        }

        index = viewModel.callback.pictures(2).indexOfFirst { it.pictureId == picture.pictureId }
        if (index!=-1 && index < viewModel.callback.pictures(2).size) {
            if (viewModel.callback.pictures(2).isNotEmpty()) {
                viewModel.callback.pictures(2)[index].isSelected--
                viewModel.callback.downloadAdapter.notifyItemChanged(index)
            }
        }

        index = viewModel.callback.pictures(3).indexOfFirst { it.pictureId == picture.pictureId }
        if (index!=-1 && index < viewModel.callback.pictures(3).size) {
            if (viewModel.callback.pictures(3).isNotEmpty()) {
                viewModel.callback.pictures(3)[index].isSelected--
                viewModel.callback.whatsAppAdapter.notifyItemChanged(index)
            }
        }

        // List.remove drops only the first equal element, so other picks of the same image stay.
        viewModel.callback.allPictures.remove(picture)
        // A copy is published, as in addPicture, so observers see the list after removal.
        viewModel.callback.liveData.value = viewModel.callback.allPictures.toList()
}
