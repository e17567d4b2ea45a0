package auth

import logging.LogManager

/** The log of the user's authorization: token refreshes and what went wrong with them. */
class AuthService(private val logManager: LogManager) {
    fun log(message: String) = logManager.log("Auth: $message")
}
