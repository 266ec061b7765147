package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.viewModels

internal suspend fun ProjectDetailViewModel.dismissSelection() {
    projectsState.apply {
        selectedUris.clear()
        updateImageList(images?.map { it.copy(isSelected = null) } ?: run {
            // error message string resource
            errorMessage.value = 2132017955
            // With no images this returns before resetting the mode, but selectedUris is already
            // cleared.
            return
        })
        // back to the default selection mode
        selectionMode.value = 0
    }
}
