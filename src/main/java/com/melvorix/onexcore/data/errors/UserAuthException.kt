package com.melvorix.onexcore.data.errors

/**
 * A request needed a signed-in user and there is none, or the back end no longer accepts the
 * user's session.
 */
open class UserAuthException(message: String = "The user is not authorized") : RuntimeException(message)
