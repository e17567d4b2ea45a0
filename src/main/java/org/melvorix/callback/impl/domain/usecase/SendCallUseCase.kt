package org.melvorix.callback.impl.domain.usecase

import org.melvorix.callback.impl.data.CallbackRepository

/** Orders a call back to [phone] on [theme]; the back end refuses a number too short to call. */
class SendCallUseCase(private val repository: CallbackRepository) {
    suspend operator fun invoke(phone: String, theme: String) = repository.orderCall(phone, theme)
}
