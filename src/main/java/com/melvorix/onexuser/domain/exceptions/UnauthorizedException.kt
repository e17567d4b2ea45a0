package com.melvorix.onexuser.domain.exceptions

import com.melvorix.onexcore.data.errors.UserAuthException

/**
 * Thrown where the user's session is needed while no user is signed in, or after the back end
 * refused to renew the session.
 */
class UnauthorizedException(message: String = "No signed-in user") : UserAuthException(message)
