/*
 * Toggles select-all according to the current selection mode. From mode 0, 2 or 3 it selects every
 * image and moves to mode 1. From mode 1 it rebuilds the list with buildImageList and moves to
 * mode 2. If the list comes back null, errorMessage is set and the function returns before the
 * mode changes.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.viewModels

internal suspend fun ProjectDetailViewModel.selectAllImages() {
    // selection modes: 0 default, 1 all selected, 2 none selected, 3 some selected
    when (selectionMode.value) {
        0, 2, 3 -> {
            projectsState.apply {
                // Clearing first makes selectedUris hold exactly the URIs of the current images.
                selectedUris.clear()
                images?.forEach {
                    selectedUris.add(it.uri)
                }
                updateImageList(images?.map {
                    it.copy(isSelected = true)
                } ?: run {
                    // error message string resource
                    errorMessage.value = 2132017955
                    return
                })
                selectionMode.value = 1
                isLoading.value = false
            }
        }

        // This branch leaves selectedUris untouched and only replaces the shown list.
        1 -> {
            projectsState.apply {
                updateImageList(buildImageList() ?: run {
                    // error message string resource
                    errorMessage.value = 2132017955
                    return
                })
                selectionMode.value = 2
                isLoading.value = false
            }
        }

        else -> Unit
    }
}
