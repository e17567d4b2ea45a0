package com.melvorix.security.impl.domain.phone

/** The phone binding step given to the confirmation SMS screen; its change is opened before the screen, so it binds nothing itself. */
class BindPhoneUseCase
