package com.melvorix.security.impl.domain.usecases

/** The security use case given to the phone-code screen; binding a phone needs none of its calls. */
class SecurityUseCase
