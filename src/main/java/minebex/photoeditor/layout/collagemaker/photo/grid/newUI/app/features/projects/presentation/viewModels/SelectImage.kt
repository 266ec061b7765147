/*
 * Toggles one URI in selectedUris, then rebuilds the shown list and works out the selection mode
 * from how many URIs remain selected.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.viewModels

import android.net.Uri

internal suspend fun ProjectDetailViewModel.selectImage(it: Uri) {
    val uris = projectsState.selectedUris
    if (uris.contains(it)) uris.remove(it) else uris.add(it)

    projectsState.apply {
        // With nothing selected the list falls back to buildImageList; otherwise each image is
        // flagged by whether its URI is selected.
        val imageList = when (uris.isEmpty()) {
            true -> {
                buildImageList()
            }

            else -> {
                images?.map { image ->
                    image.copy(isSelected = uris.contains(image.uri))
                }
            }
        }
        // If the list is null, the detail is reset and mode 2 is forced, and the function returns
        // before isLoading is touched.
        imageList?.let { updateImageList(it) } ?: run {
            resetDetail()
            selectionMode.value = 2
            return
        }
        // selection modes: 1 all selected, 2 none selected, 3 some selected
        selectionMode.value = when {
            // With 5 images, 5 selected gives 1, 0 selected gives 2 and 2 selected gives 3.
            images?.let { list -> uris.size == list.size } == true -> 1
            uris.isEmpty() -> 2
            else -> 3
        }
        isLoading.value = uris.size == 1
    }
}
