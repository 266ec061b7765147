/*
 * Sums the byte sizes of the selected images, then pairs DateFormatter's text for that sum with
 * the number of selected URIs.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.viewModels

import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.utils.DateFormatter

internal fun ProjectDetailViewModel.selectedTotalSize(): Pair<String, Int> {
    var size = 0L
    projectsState.selectedUris.forEach {
        projectsState.images?.forEach { image ->
            if (it == image.uri) {
                size += image.size
            }
        }
    }
    return DateFormatter.format(size) to projectsState.selectedUris.size
}
