package processstate

/**
 * Whether the app has a started activity. Foreground sets the check that is in force.
 */
fun interface ProcessStateCheck {
    fun check(): Boolean

    companion object {
        @Volatile
        var state: ProcessStateCheck = ProcessStateCheck { false }
    }
}
