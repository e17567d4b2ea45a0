package com.melvorix.onexuser.domain.exceptions

/** The session could not be renewed (or there is none): what the token refresher throws then. */
typealias NotValidRefreshTokenException = UnauthorizedException
