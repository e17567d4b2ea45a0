package com.melvorix.onexuser.domain.usecases

/** Turns the QR sign-in on or off for the user. */
class UpdateQrAuthUseCase
