package org.melvorix.top.impl.presentation

import androidx.lifecycle.SavedStateHandle
import org.melvorix.feed.popular.data.PopularFeedRepository
import org.melvorix.ui_common.utils.ErrorHandler

/** Makes the top screen's view model on the popular feed's [repository]. */
class TopViewModelCreator(
    private val repository: PopularFeedRepository,
    private val errorHandler: ErrorHandler,
) {
    fun create(savedStateHandle: SavedStateHandle): TopViewModel = TopViewModel(savedStateHandle, repository, errorHandler)
}
