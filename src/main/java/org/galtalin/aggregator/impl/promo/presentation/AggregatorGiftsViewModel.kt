package org.galtalin.aggregator.impl.promo.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melvorix.onexuser.domain.managers.TokenRefresher
import geo.GetCurrentCountryIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.PromoGift
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.navigation.GiftsChipType
import org.galtalin.aggregator.impl.promo.data.models.AggregatorProduct
import org.galtalin.aggregator.impl.promo.domain.exceptions.AggregatorGiftException
import org.galtalin.aggregator.impl.promo.domain.models.StatusBonus
import org.galtalin.aggregator.impl.promo.domain.usecases.GetPromoGiftsUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import promorepository.AggregatorPromoRepository

/**
 * The casino's gifts (prizes) page: the user's own account's bonuses and free spins, those of the
 * [chipType] that the page opens on (both kinds for [GiftsChipType.ALL]), and how many of each there
 * are; a bonus is taken or turned down here, and its games and their providers listed.
 */
class AggregatorGiftsViewModel(
    private val chipType: GiftsChipType,
    private val getPromoGiftsUseCase: GetPromoGiftsUseCase,
    private val errorHandler: ErrorHandler,
    private val promoRepository: AggregatorPromoRepository,
    private val tokenRefresher: TokenRefresher,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val endPoint: () -> String,
) : ViewModel() {

    sealed interface State {
        data object Loading : State

        /**
         * The gifts of each kind that the chip shows (null: that kind isn't shown), how many bonuses and free spins
         * the account has, and the back end's refusal of the last change to a bonus.
         */
        data class Content(
            val bonuses: List<PromoGift>?,
            val freeSpins: List<PromoGift>?,
            val bonusesCount: Int = 0,
            val freeSpinsCount: Int = 0,
            val refusal: String? = null,
        ) : State

        data class Error(val message: String) : State
    }

    private val state = MutableStateFlow<State>(State.Loading)

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            state.value = try {
                val gifts = getPromoGiftsUseCase(currentAccountId = 0L, onlyActive = false)
                val counts = tokenRefresher.withRefreshedToken { token, accountId ->
                    promoRepository.getCountAvailableBonuses(token, accountId).value to
                        promoRepository.getCountAvailableFreeSpins(token, accountId, onlyActive = false).value
                }
                State.Content(
                    bonuses = gifts.bonuses.items.takeIf { chipType != GiftsChipType.FREE_SPINS },
                    freeSpins = gifts.freeSpins.items.takeIf { chipType != GiftsChipType.BONUSES },
                    bonusesCount = counts.first,
                    freeSpinsCount = counts.second,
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

    /** Takes the bonus [bonusId] ([StatusBonus.ACTIVE]) or turns it down ([StatusBonus.REFUSED]); the gifts are read again, a refusal is shown. */
    fun setStatus(bonusId: Int, status: StatusBonus) {
        viewModelScope.launch {
            try {
                tokenRefresher.withRefreshedToken { token, accountId -> promoRepository.setStatusBonus(token, accountId, bonusId, status) }
                load()
            } catch (e: AggregatorGiftException) {
                state.update { (it as? State.Content)?.copy(refusal = e.error.message) ?: it }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                errorHandler.handleError(e)
            }
        }
    }

    /** The games that the bonus [bonusId] is played on, by pages. */
    fun bonusGames(bonusId: Int): Flow<PagingData<Game>> =
        promoRepository.getGamesByBonusIdPaging(bonusId, endPoint(), test = false, hasAggregatorBrands = false).cachedIn(viewModelScope)

    /** The providers of the bonus [bonusId]'s games, by pages, with their logos for the dark theme when [nightMode]. */
    fun bonusProducts(bonusId: Int, nightMode: Boolean): Flow<PagingData<AggregatorProduct>> = flow {
        emitAll(promoRepository.getProductsByBonusIdPaging(bonusId, getCurrentCountryIdUseCase(), endPoint(), nightMode))
    }.cachedIn(viewModelScope)
}
