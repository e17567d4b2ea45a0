package results

/** The result of a profile change: taken or not, with the back end's [message]. */
data class ProfileEditResult(val success: Boolean, val message: String)

/** The result of a login change: taken or not, the [login] now held and the back end's [message]. */
data class LoginResult(val success: Boolean, val login: String, val message: String)
