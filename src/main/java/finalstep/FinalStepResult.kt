package finalstep

/** Whether the back end carried the change out ([completed]). */
data class FinalStepResult(val completed: Boolean)
