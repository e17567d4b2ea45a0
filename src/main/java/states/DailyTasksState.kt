package states

/** Where the daily tasks' loading and status changes stand. */
sealed interface DailyTasksState {
    /** Nothing loaded yet, or the state was reset. */
    data object Idle : DailyTasksState
    data object Loading : DailyTasksState
    data object Loaded : DailyTasksState
    data object LoadingError : DailyTasksState
    /** The lists are out of date and should be loaded again. */
    data object RefreshRequired : DailyTasksState
    data object StatusUpdating : DailyTasksState
    data object StatusUpdated : DailyTasksState
    data class StatusUpdateError(val throwable: Throwable) : DailyTasksState
}
