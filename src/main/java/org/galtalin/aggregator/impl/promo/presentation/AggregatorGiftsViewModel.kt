package org.galtalin.aggregator.impl.promo.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import models.PromoGift
import org.galtalin.aggregator.api.navigation.GiftsChipType
import org.galtalin.aggregator.impl.promo.domain.usecases.GetPromoGiftsUseCase
import org.melvorix.ui_common.utils.ErrorHandler

/**
 * The casino's gifts (prizes) page: the user's own account's bonuses and free spins, those of the
 * [chipType] that the page opens on (both kinds for [GiftsChipType.ALL]).
 */
class AggregatorGiftsViewModel(
    private val chipType: GiftsChipType,
    private val getPromoGiftsUseCase: GetPromoGiftsUseCase,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    sealed interface State {
        data object Loading : State

        /** The gifts of each kind that the chip shows; null: that kind isn't shown. */
        data class Content(val bonuses: List<PromoGift>?, val freeSpins: List<PromoGift>?) : State

        data class Error(val message: String) : State
    }

    private val state = MutableStateFlow<State>(State.Loading)

    init {
        viewModelScope.launch {
            state.value = try {
                val gifts = getPromoGiftsUseCase(currentAccountId = 0L, onlyActive = false)
                State.Content(
                    bonuses = gifts.bonuses.items.takeIf { chipType != GiftsChipType.FREE_SPINS },
                    freeSpins = gifts.freeSpins.items.takeIf { chipType != GiftsChipType.BONUSES },
                )
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                var message = ""
                errorHandler.handleError(e) { _, text -> message = text }
                State.Error(message)
            }
        }
    }

    fun state(): StateFlow<State> = state.asStateFlow()
}
