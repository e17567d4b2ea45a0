package org.melvorix.coupon.impl.coupon.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvorix.onexuser.data.session.UserSessionDataSource
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import makebet.MakeBetError
import makebet.MakeBetException
import org.melvorix.betting.core.make_bet.domain.usecases.MakeSimpleBetUseCase
import org.melvorix.betting.core.zip.model.zip.BetZip
import org.melvorix.coupon.impl.coupon.domain.usecases.CoefStateUseCase
import org.melvorix.coupon.impl.coupon.domain.models.CoefCheckTypeModel
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetEventsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefCheckTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateCoefViewUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateResultCoefUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetMakeBetErrorsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.IsCouponEmptyUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetInputBetUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateCouponUseCaseImpl
import org.melvorix.coupon.impl.make_bet.domain.scenario.CreateBetDataModelScenario
import org.melvorix.ui_common.CoefficientState
import balancescenarios.GetScreenBalanceByTypeScenario
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.betting.core.coupon.models.CoefTypeModel
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.coupon.impl.make_bet.domain.scenario.GetTaxModelScenario
import org.melvorix.promocode.PromoCodeInfo
import org.melvorix.promocode.toPromoCodeInfo
import resources.ResourceManager

/**
 * The coupon screen: has the back end price the picked outcomes, shows them with their total
 * coefficient and whether it moved since they were picked, checks the entered stake against the
 * coupon's limits and places it from the signed-in user's main account. The tax on the entered
 * stake's win is previewed in the currency of the make-bet balance. The promo codes that the coupon
 * may be placed with are listed with their conditions.
 */
class CouponViewModel(
    private val updateCouponUseCase: UpdateCouponUseCaseImpl,
    private val isCouponEmptyUseCase: IsCouponEmptyUseCase,
    private val getBetEventsUseCase: GetBetEventsUseCase,
    private val coefStateUseCase: CoefStateUseCase,
    private val setInputBetUseCase: SetInputBetUseCase,
    private val getMakeBetErrorsUseCase: GetMakeBetErrorsUseCase,
    private val getCoefCheckTypeUseCase: GetCoefCheckTypeUseCase,
    private val createBetDataModelScenario: CreateBetDataModelScenario,
    private val makeSimpleBetUseCase: MakeSimpleBetUseCase,
    private val updateResultCoefUseCase: UpdateResultCoefUseCase,
    private val updateCoefViewUseCase: UpdateCoefViewUseCase,
    private val userSession: UserSessionDataSource,
    private val getTaxModelScenario: GetTaxModelScenario,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val resourceManager: ResourceManager,
) : ViewModel() {

    private val state = MutableStateFlow<CouponState>(CouponState.Loading)
    private val events = MutableSharedFlow<CouponEvent>(extraBufferCapacity = 1)
    private val tax = MutableStateFlow<GetTaxModel?>(null)
    private var coupon: betting.coupon.model.CouponModel? = null

    fun getState(): StateFlow<CouponState> = state.asStateFlow()

    fun getEvents(): SharedFlow<CouponEvent> = events.asSharedFlow()

    /** The tax on the entered stake's win; null while there is none to show. */
    fun getTax(): StateFlow<GetTaxModel?> = tax.asStateFlow()

    /** Asks the back end for the tax on [sum]'s win on the priced coupon; a failed ask shows none. */
    fun previewTax(sum: Double) {
        val priced = coupon
        setInputBetUseCase(sum)
        if (priced == null || sum <= 0.0) {
            tax.value = null
            return
        }
        viewModelScope.launch {
            tax.value = runCatching {
                val currencyId = getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET).currencyId
                val coefType = CoefTypeModel.entries.firstOrNull { it.value == priced.coefType } ?: CoefTypeModel.POSSIBLE_PAYOUT
                getTaxModelScenario(sum, CouponTypeModel.fromId(priced.couponType), currencyId, null, coefType)
            }.getOrNull()
        }
    }

    /** Prices the coupon again; an empty coupon isn't sent. */
    fun update() {
        if (isCouponEmptyUseCase()) {
            state.value = CouponState.Empty
            return
        }
        state.value = CouponState.Loading
        viewModelScope.launch {
            state.value = runCatching { updateCouponUseCase() }.fold(
                onSuccess = { coupon ->
                    this@CouponViewModel.coupon = coupon
                    // decimal product, as the back end prices it: 1.85 x 2.1 is 3.885, not 3.8850000000000002
                    val seenCoef = getBetEventsUseCase().fold(BigDecimal.ONE) { total, bet -> total * bet.betCoef.toBigDecimal() }.toDouble()
                    CouponState.Content(coupon.events, coupon.coef, coefStateUseCase(seenCoef), coupon.minBet, coupon.maxBet,
                        coupon.promoCodes.map { it.toPromoCodeInfo(resourceManager) })
                },
                onFailure = { CouponState.Error(it.message.orEmpty()) },
            )
        }
    }

    /** Places [sum] on the coupon; a stake outside the limits or refused by the back end is reported, not placed. */
    fun makeBet(sum: Double) {
        setInputBetUseCase(sum)
        val errors = getMakeBetErrorsUseCase()
        if (errors.isNotEmpty()) {
            events.tryEmit(CouponEvent.SumErrors(errors))
            return
        }
        viewModelScope.launch {
            val request = createBetDataModelScenario(userSession.userId(), sum, isApprovedBet = isChangeAccepted(), isAdvanceBet = false)
            val event = try {
                val result = makeSimpleBetUseCase(request)
                updateResultCoefUseCase(result.coef)
                updateCoefViewUseCase(result.coef.toString())
                CouponEvent.BetPlaced(result.id, result.balance)
            } catch (refused: MakeBetException) {
                CouponEvent.BetRefused(refused.message.orEmpty())
            }
            events.emit(event)
        }
    }

    /** Whether the user's coefficient setting accepts the move of the priced coefficient without asking. */
    private fun isChangeAccepted(): Boolean {
        val coefState = (state.value as? CouponState.Content)?.coefState ?: return false
        return when (getCoefCheckTypeUseCase()) {
            CoefCheckTypeModel.ACCEPT_ANY_CHANGE -> coefState != CoefficientState.BLOCKED
            CoefCheckTypeModel.ACCEPT_INCREASE -> coefState == CoefficientState.HIGHER || coefState == CoefficientState.SAME
            CoefCheckTypeModel.CONFIRM_ANY_CHANGE -> coefState == CoefficientState.SAME
        }
    }
}

/** What the coupon screen shows. */
sealed interface CouponState {
    data object Loading : CouponState

    data object Empty : CouponState

    /** The priced outcomes, their total [coef], how it moved ([coefState]) and the stake limits. */
    data class Content(
        val events: List<BetZip>,
        val coef: Double,
        val coefState: CoefficientState,
        val minBet: Double,
        val maxBet: Double,
        /** The promo codes that the coupon may be placed with. */
        val promoCodes: List<PromoCodeInfo> = emptyList(),
    ) : CouponState

    data class Error(val message: String) : CouponState
}

/** What the coupon screen reports once. */
sealed interface CouponEvent {
    data class SumErrors(val errors: List<MakeBetError>) : CouponEvent

    data class BetPlaced(val betId: String, val balance: Double) : CouponEvent

    data class BetRefused(val message: String) : CouponEvent
}
