package unnamed

import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.repositories.NewUiRepository

/** The feature menu's use case: ViewModelMenu reads the entries through its repository. */
class MenuUseCase(val repository: NewUiRepository)
