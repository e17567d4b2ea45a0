package liveresult

/** The outcome of the last load of a special event's live games: the games, or why they could not be loaded. */
sealed interface LiveResult<out T> {
    data class Success<T>(val value: T) : LiveResult<T>
    data class Error(val throwable: Throwable) : LiveResult<Nothing>
}
