package operationtypes

/** What an authenticator operation asks the user to approve, by the back end's [code]. */
enum class AuthenticatorOperationType(val code: Int) { LOGIN(1), WITHDRAWAL(2) }

/** The operation type of the back end's [code]; null for a code the app doesn't know. */
fun toAuthenticatorOperationType(code: Int): AuthenticatorOperationType? =
    AuthenticatorOperationType.entries.firstOrNull { it.code == code }
