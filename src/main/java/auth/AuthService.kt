package auth

import logging.LogManager

/** The log of the user's authorization: token refreshes and what went wrong with them. */
class AuthService(val logManager: LogManager) {
    fun log(message: String) = logManager.log("Auth: $message")
}
