package models

/** Where the last loading of the daily tasks stands. */
sealed interface DailyTaskRefreshState {
    data object Loading : DailyTaskRefreshState
    data object Success : DailyTaskRefreshState
    data object Error : DailyTaskRefreshState

    /** Nothing was loaded yet. */
    data object Unavailable : DailyTaskRefreshState
}
