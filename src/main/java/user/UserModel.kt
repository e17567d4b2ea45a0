package user

/** The user of the app's session: [userId] (0 with no one signed in) and whether they are signed in. */
data class UserModel(val userId: Long, val isAuthorized: Boolean)
