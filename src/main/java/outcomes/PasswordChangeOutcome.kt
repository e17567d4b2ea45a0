package outcomes

/**
 * Where a checked code leaves a change of the user's data: another step is needed (a
 * [com.melvorix.onexuser.domain.models.TemporaryToken] for it) or the change is [Completed].
 */
abstract class PasswordChangeOutcome {
    /** The back end took the code and carried the change out. */
    object Completed : PasswordChangeOutcome()
}
