package org.melvorix.cyber.game.core.presentation.gamebackground

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.cyber.game.core.data.sport.CyberSportRepository
import org.melvorix.ui_common.utils.ErrorHandler

/**
 * The background of a game of discipline [subSportId] in sport [sportId]: empty until its sport is
 * loaded (first observed), then the image and colour [createBackgroundModel] picks. A failed load
 * goes to [errorHandler] and leaves the empty background.
 */
class CyberGameBackgroundViewModelImpl(
    private val sportId: Long,
    private val subSportId: Long,
    private val repository: CyberSportRepository,
    private val errorHandler: ErrorHandler,
) : CyberGameBackgroundViewModel() {

    private val background = MutableStateFlow(CyberGameBackgroundUiModel.empty())

    private var loading = false

    override fun observeBackground(): StateFlow<CyberGameBackgroundUiModel> {
        if (!loading) {
            loading = true
            viewModel().viewModelScope.launch {
                try {
                    background.value = createBackgroundModel(repository.getSport(sportId, subSportId), sportId, subSportId)
                } catch (error: Exception) {
                    errorHandler.handleError(error)
                }
            }
        }
        return background
    }
}
