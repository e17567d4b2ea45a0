package com.melvorix.security.impl.domain.restore.usecase

/** The restore-with-auth step given to the phone-code screen; a phone binding restores nothing. */
class RestoreAuthUseCase
