package org.melvorix.callback.impl.domain.usecase

import org.melvorix.callback.impl.data.CallbackRepository

/** The topics that a call back may be ordered on, from the back end. */
class GetCallThemesUseCase(private val repository: CallbackRepository) {
    suspend operator fun invoke(): List<String> = repository.getThemes()
}
