package dailytaskmodels

/** Where the last asked change of a task's status stands. */
sealed interface UpdateStatus {
    data object Idle : UpdateStatus
    data class InProgress(val taskId: Long, val status: Int) : UpdateStatus
    data class Updated(val taskId: Long, val status: Int) : UpdateStatus
    data class Error(val taskId: Long, val throwable: Throwable) : UpdateStatus
}
