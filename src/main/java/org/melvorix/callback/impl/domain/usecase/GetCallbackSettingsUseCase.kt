package org.melvorix.callback.impl.domain.usecase

/** The call-back settings given to the call-order screen; the back end checks the order itself. */
class GetCallbackSettingsUseCase
