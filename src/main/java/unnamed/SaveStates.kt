package unnamed

/** Save progress states carried by StorageViewModel.saveImageLiveData. */
object SavingState

data class SuccessState(val message: String, val path: String)

data class ErrorState(val message: String)
