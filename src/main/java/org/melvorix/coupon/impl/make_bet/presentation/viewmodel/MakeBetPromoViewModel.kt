package org.melvorix.coupon.impl.make_bet.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import flags.FlagsRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import makebet.MakeBetException
import org.example.client.R
import org.melvorix.betting.core.make_bet.domain.usecases.MakeSimpleBetUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.PromoBetCreationUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.PromoBetResultUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.ClearEventsAndUpdateCouponUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponStateUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetVidUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoBalanceUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoBetSettingsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoCouponRepository
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoCouponStateUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoCouponUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoErrorHandler
import org.melvorix.coupon.impl.coupon.domain.usecases.PromoNotificationsUseCase
import org.melvorix.coupon.impl.make_bet.domain.scenario.CreateBetDataModelScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.PromoBetScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.SetSubscriptionOnBetResultScenario
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import resources.ResourceManager
import user.UserManager

/**
 * The coupon's promo-code sheet: places the priced coupon paid by a promo code instead of a stake.
 * An empty code, a guest or a coupon that can't be placed (not priced, or with a blocked outcome)
 * is refused before asking the back end; a code the back end won't take is refused with its
 * message. A placed bet subscribes the user to its result and empties the coupon. Made by
 * [MakeBetPromoViewModelFactory] from the coupon's graph.
 */
class MakeBetPromoViewModel(
    coroutineDispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
    private val makeSimpleBetUseCase: MakeSimpleBetUseCase,
    createBetDataModelScenario: CreateBetDataModelScenario,
    private val resourceManager: ResourceManager,
    promoCouponUseCase: PromoCouponUseCase,
    promoBetSettingsUseCase: PromoBetSettingsUseCase,
    connectionRepository: ConnectionRepository,
    private val couponStateUseCase: CouponStateUseCase,
    private val promoBetScenario: PromoBetScenario,
    promoCouponRepository: PromoCouponRepository,
    promoErrorHandler: PromoErrorHandler,
    userManager: UserManager,
    private val setSubscriptionOnBetResultScenario: SetSubscriptionOnBetResultScenario,
    private val promoBalanceUseCase: PromoBalanceUseCase,
    promoNotificationsUseCase: PromoNotificationsUseCase,
    private val clearEventsAndUpdateCouponUseCase: ClearEventsAndUpdateCouponUseCase,
    promoCouponStateUseCase: PromoCouponStateUseCase,
    getVidUseCase: GetVidUseCase,
    promoBetCreationUseCase: PromoBetCreationUseCase,
    promoBetResultUseCase: PromoBetResultUseCase,
    connectionObserver: ConnectionObserver,
    flagsRepository: FlagsRepository,
) : ViewModel() {
    private val progress = MutableStateFlow(false)
    private val events = MutableSharedFlow<PromoBetEvent>(extraBufferCapacity = 1)

    /** Whether a bet is being placed. */
    fun getProgress(): StateFlow<Boolean> = progress.asStateFlow()

    fun getEvents(): SharedFlow<PromoBetEvent> = events.asSharedFlow()

    /** Places the coupon paid by [promoCode]; a second tap while one is being placed is ignored. */
    fun makeBet(promoCode: String) {
        val code = promoCode.trim()
        val balanceId = promoBalanceUseCase()
        val refusal = when {
            code.isEmpty() -> R.string.make_bet_enter_promo
            balanceId == 0L -> R.string.make_bet_sign_in
            !couponStateUseCase() -> R.string.make_bet_promo_coupon_not_ready
            else -> null
        }
        if (refusal != null) {
            events.tryEmit(PromoBetEvent.Refused(resourceManager.getString(refusal)))
            return
        }
        if (progress.value) return
        progress.value = true
        viewModelScope.launch {
            val event = try {
                val result = makeSimpleBetUseCase(promoBetScenario(balanceId, code))
                // the bet stands even when its result can't be subscribed to
                runCatching { setSubscriptionOnBetResultScenario(balanceId, result) }
                clearEventsAndUpdateCouponUseCase()
                PromoBetEvent.Placed(result.id, result.sum, result.balance)
            } catch (refused: MakeBetException) {
                PromoBetEvent.Refused(refused.message.orEmpty())
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Exception) {
                var message = ""
                errorHandler.handleError(error) { _, text -> message = text }
                PromoBetEvent.Refused(message)
            }
            progress.value = false
            events.emit(event)
        }
    }
}

/** What the promo-code sheet reports once. */
sealed interface PromoBetEvent {
    /** The bet [betId] was placed for the promo code's [sum]; the account now holds [balance]. */
    data class Placed(val betId: String, val sum: Double, val balance: Double) : PromoBetEvent

    data class Refused(val message: String) : PromoBetEvent
}
