package dailytaskmodels

/** Where the last asked change of a task's status stands. */
sealed interface UpdateStatus {
    data object Idle : UpdateStatus

    /** Task [eventId] is due to get status [statusCode]: the status stream sends it to the back end. */
    data class Updated(val eventId: Long, val statusCode: Int) : UpdateStatus

    /** The back end did not take task [taskId]'s status change. */
    data class Error(val taskId: Long, val throwable: Throwable) : UpdateStatus
}
