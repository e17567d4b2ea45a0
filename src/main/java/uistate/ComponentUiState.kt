package uistate

/** The state of one block of the main statistic screen, apart from the others. */
sealed interface ComponentUiState<out T> {
    data object Loading : ComponentUiState<Nothing>
    data object Empty : ComponentUiState<Nothing>
    data object Error : ComponentUiState<Nothing>
    data class Content<T>(val value: T) : ComponentUiState<T>
}
