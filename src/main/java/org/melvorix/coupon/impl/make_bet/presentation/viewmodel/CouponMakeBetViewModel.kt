package org.melvorix.coupon.impl.make_bet.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authorization.GetAuthorizationStateUseCase
import coef.BetInteractor
import coroutines.CoroutineDispatchers
import errors.ErrorHandlerProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.LiveService
import org.example.client.R
import org.melvorix.coupon.impl.coupon.domain.models.CoefCheckTypeModel
import org.melvorix.coupon.impl.coupon.domain.usecases.BetResultUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.BetSettingsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.ClearCouponUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.CoefStateUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponRepository
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponStateUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponSyncUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefChangeTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefCheckTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefViewTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponCoefUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.IsBlockedEventsExistUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SubscriptionUseCase
import org.melvorix.coupon.impl.make_bet.presentation.model.CoefChangeTypeModel
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import router.AppScreensProvider
import router.Router
import strings.StringsManager
import user.UserManager
import java.math.BigDecimal

/**
 * The coupon's make-bet sheet: has the back end price the coupon again, shows its total coefficient
 * and how it moved from the coefficients the user picked, asks to confirm a move that the user's
 * coefficient setting doesn't accept, and says whether the coupon can be placed now (signed in,
 * betting on, no blocked outcome, no move left to confirm). Made by [CouponMakeBetViewModelFactory]
 * from the coupon's graph.
 */
class CouponMakeBetViewModel(
    private val couponRepository: CouponRepository,
    userManager: UserManager,
    private val isBlockedEventsExistUseCase: IsBlockedEventsExistUseCase,
    private val getCoefChangeTypeUseCase: GetCoefChangeTypeUseCase,
    coefStateUseCase: CoefStateUseCase,
    private val getCouponCoefUseCase: GetCouponCoefUseCase,
    private val getCoefCheckTypeUseCase: GetCoefCheckTypeUseCase,
    subscriptionUseCase: SubscriptionUseCase,
    betSettingsUseCase: BetSettingsUseCase,
    private val resourceManager: ResourceManager,
    private val betInteractor: BetInteractor,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    appRouter: AppRouter,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    connectionRepository: ConnectionRepository,
    coroutineDispatchers: CoroutineDispatchers,
    clearCouponUseCase: ClearCouponUseCase,
    private val couponSyncUseCase: CouponSyncUseCase,
    stringsManager: StringsManager,
    errorHandlerProvider: ErrorHandlerProvider,
    router: Router,
    private val errorHandler: ErrorHandler,
    betResultUseCase: BetResultUseCase,
    appScreensProvider: AppScreensProvider,
    private val couponStateUseCase: CouponStateUseCase,
    getCoefViewTypeUseCase: GetCoefViewTypeUseCase,
    liveService: LiveService,
) : ViewModel() {
    private val state = MutableStateFlow<CouponMakeBetState>(CouponMakeBetState.Loading)

    /** The pricing under way; a newer one takes its place. */
    private var updateJob: Job? = null

    fun getState(): StateFlow<CouponMakeBetState> = state.asStateFlow()

    /** Prices the coupon again and shows it against the coefficients the user picked. */
    fun update() {
        state.value = CouponMakeBetState.Loading
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            val priced = runCatching { couponSyncUseCase() }
            ensureActive()
            priced.fold(
                onSuccess = { state.value = content() },
                onFailure = { error -> errorHandler.handleError(error) { _, message -> state.value = CouponMakeBetState.Error(message) } },
            )
        }
    }

    /** Takes the coefficients as priced for the picked ones, so the coupon is placed at them; a blocked outcome stays blocked. */
    fun acceptChanges() {
        val priced = (state.value as? CouponMakeBetState.Content)?.pricedCoefs ?: return
        couponRepository.getEvents().forEach { bet ->
            priced[bet.gameId]?.let { coef -> couponRepository.replaceEvent(bet.gameId, bet.copy(betCoef = coef, betCoefV = coef.toString())) }
        }
        state.value = content()
    }

    /** The coupon as last priced, against the coefficients the user picked. */
    private fun content(): CouponMakeBetState.Content {
        // decimal product, as the back end prices it
        val seen = couponRepository.getEvents().fold(BigDecimal.ONE) { total, bet -> total * bet.betCoef.toBigDecimal() }.toDouble()
        val change = getCoefChangeTypeUseCase.getChangeType(seen)
        val confirm = when (getCoefCheckTypeUseCase()) {
            CoefCheckTypeModel.CONFIRM_ANY_CHANGE -> change != CoefChangeTypeModel.NONE
            CoefCheckTypeModel.ACCEPT_ANY_CHANGE -> change == CoefChangeTypeModel.BLOCKED
            CoefCheckTypeModel.ACCEPT_INCREASE -> change == CoefChangeTypeModel.CHANGE_DOWN || change == CoefChangeTypeModel.BLOCKED
        }
        val message = when (change) {
            CoefChangeTypeModel.NONE -> null
            CoefChangeTypeModel.BLOCKED -> R.string.bet_error_coef_block
            CoefChangeTypeModel.CHANGE_UP -> R.string.bet_error_coef_up
            CoefChangeTypeModel.CHANGE_DOWN -> R.string.bet_error_coef_down
        }?.let(resourceManager::getString)
        val coef = getCouponCoefUseCase()
        return CouponMakeBetState.Content(
            coef = coef,
            coefText = betInteractor.formatCoef(coef),
            changeType = change,
            confirmChange = confirm,
            changeMessage = message,
            canBet = getAuthorizationStateUseCase() && !isBettingDisabledUseCase() && couponStateUseCase() &&
                !isBlockedEventsExistUseCase() && !confirm,
            pricedCoefs = pricedCoefs(),
        )
    }

    /** Each priced outcome's coefficient by its game; blocked ones are left out. */
    private fun pricedCoefs(): Map<Long, Double> = couponRepository.getCoupon()?.events.orEmpty().filterNot { it.blocked }
        .associate { it.gameId to it.coef }
}

/** What the coupon's make-bet sheet shows. */
sealed interface CouponMakeBetState {
    data object Loading : CouponMakeBetState

    /**
     * The coupon as priced: its total [coef] ([coefText] as shown), how it moved from the picked
     * coefficients ([changeType], said by [changeMessage]), whether that move must be confirmed
     * first ([confirmChange]) and whether the coupon can be placed now ([canBet]).
     */
    data class Content(
        val coef: Double,
        val coefText: String,
        val changeType: CoefChangeTypeModel,
        val confirmChange: Boolean,
        val changeMessage: String?,
        val canBet: Boolean,
        val pricedCoefs: Map<Long, Double>,
    ) : CouponMakeBetState

    data class Error(val message: String) : CouponMakeBetState
}
