package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.viewModels.ViewModelProjects

/** Builds the Projects view model on its use case. */
class ProjectViewModelFactory(private val useCase: ProjectsUseCase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelProjects(useCase) as T
}
