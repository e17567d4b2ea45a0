package org.melvorix.callback.impl.domain.usecase

import org.melvorix.callback.impl.data.CallbackRepository
import org.melvorix.callback.impl.domain.model.CallbackHistoryFilter
import org.melvorix.callback.impl.domain.model.CallbackHistoryModel

/** The user's calls back that [CallbackHistoryFilter] lets through, newest first. */
class GetCallbackHistoryUseCase(private val repository: CallbackRepository) {
    suspend operator fun invoke(filter: CallbackHistoryFilter): List<CallbackHistoryModel> =
        repository.getHistory(filter.status)
}
