package unnamed

import android.net.Uri

/** The Projects list state: the loaded images and the uris the user selected. */
class ProjectsUseCase(val repository: ProjectRepository) {
    val selectedUris: MutableList<Uri> = ArrayList()
    var images: List<ProjectImage>? = null

    /** The images with every mark cleared (still in selection mode), the selection with them. */
    fun unselectedImages(): List<ProjectImage>? {
        selectedUris.clear()
        return images?.map { it.copy(selected = false) }
    }
}
