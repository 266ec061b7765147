package com.belberen.billing

/** Loading / loaded / failed state of a billing data set. */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()

    data class Success<T>(val data: T) : UiState<T>()

    data class Error(val message: String, val responseCode: Int?) : UiState<Nothing>()
}
