package unnamed

import android.net.Uri

/** The Projects list state: the loaded images and the uris the user selected. */
class ProjectsUseCase(val repository: ProjectRepository) {
    val selectedUris: MutableList<Uri> = ArrayList()
    var images: List<ProjectImage>? = null

    /** The images with every mark cleared (still in selection mode). */
    fun unselectedImages(): List<ProjectImage>? = images?.map { it.copy(selected = false) }
}
