package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.domain.useCases

import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.repositories.NewUiRepository
import unnamed.OnBoardingPage

class NewUiUseCase(val repository: NewUiRepository) {

    /** The page shown at [position]; a position past the last page throws IndexOutOfBoundsException. */
    suspend fun fetch(position: Int): OnBoardingPage = repository.fetchPages()[position]
}
