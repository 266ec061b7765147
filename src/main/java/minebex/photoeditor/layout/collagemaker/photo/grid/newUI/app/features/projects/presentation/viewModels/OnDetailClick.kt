/*
 * Publishes the repository detail for the first selected URI; an empty selection or a null lookup
 * sets errorMessage instead.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.viewModels

internal fun ProjectDetailViewModel.onDetailClick() {
    val item = projectsState.selectedUris.firstOrNull()?.let {
        projectsState.repository.getProjectDetail(it)
    }
    item?.let {
        projectDetail.value = it
    } ?: run {
        // error message string resource
        errorMessage.value = 2132017955
    }
}
