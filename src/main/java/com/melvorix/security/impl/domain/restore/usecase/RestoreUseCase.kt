package com.melvorix.security.impl.domain.restore.usecase

/** The restore step given to the confirmation SMS screen; a phone change restores nothing. */
class RestoreUseCase
