/*
 * Like the no-argument onDetailClick, but for the given URI: a found detail goes to projectDetail,
 * while a null one sets errorMessage.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.viewModels

import android.net.Uri

internal fun ProjectDetailViewModel.onDetailClick(it: Uri) {
    val item = projectsState.repository.getProjectDetail(it)
    item?.let {
        projectDetail.value = it
    } ?: run {
        // error message string resource
        errorMessage.value = 2132017955
    }
}
