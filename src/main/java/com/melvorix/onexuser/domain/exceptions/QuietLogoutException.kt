package com.melvorix.onexuser.domain.exceptions

import com.melvorix.onexcore.data.errors.UserAuthException

/** The session ended without a message to the user (the user was signed out quietly). */
class QuietLogoutException : UserAuthException("Signed out")
