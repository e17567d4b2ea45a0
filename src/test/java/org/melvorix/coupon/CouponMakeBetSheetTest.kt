package org.melvorix.coupon

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import backend.BackendServer
import backend.Json
import backend.Store
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.coupon.domain.models.CoefCheckTypeModel
import org.melvorix.coupon.impl.di.CouponComponent
import org.melvorix.coupon.impl.make_bet.presentation.model.CoefChangeTypeModel
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.CouponMakeBetState
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.CouponMakeBetViewModel
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.MakeBetPromoViewModel
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.PromoBetEvent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitForValue

/** The coupon's make-bet and promo-code sheets, their view models made by the first commit's factories on the coupon's graph, pricing through the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponMakeBetSheetTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var coupon: CouponComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        coupon = app.couponFeature.component
    }

    private fun signIn(userId: Long) {
        if (Store.user(userId) == null) Store.list("core", "users").add(Json.obj("id" to userId, "login" to "sheet$userId", "balance" to 100.0))
        testing.signIn(userId)
    }

    private fun sheet() = coupon.viewModelFactory().create(CouponMakeBetViewModel::class.java)

    /** Prices the coupon on [viewModel] and waits for what the sheet shows. */
    private fun priced(viewModel: CouponMakeBetViewModel): CouponMakeBetState.Content {
        viewModel.update()
        return waitForValue("the priced coupon") {
            check(viewModel.getState().value !is CouponMakeBetState.Error) { viewModel.getState().value.toString() }
            viewModel.getState().value as? CouponMakeBetState.Content
        }
    }

    @Test
    fun aMovedCoefficientIsFlaggedAndOnceAcceptedTheCouponCanBePlaced() {
        signIn(2401)
        // the user saw 1.6 for Northport, the back end now gives 1.85
        coupon.couponEventAddUseCase()(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.6))
        coupon.couponEventAddUseCase()(BetInfo(gameId = 502, groupId = 1, betId = 1, param = 0.0, betCoef = 2.1))
        val viewModel = sheet()

        val moved = priced(viewModel)
        assertEquals(3.885, moved.coef, 1e-9)
        assertEquals("3.885", moved.coefText)
        assertEquals(CoefChangeTypeModel.CHANGE_UP, moved.changeType)
        assertEquals(app.getString(R.string.bet_error_coef_up), moved.changeMessage)
        // the default setting asks to confirm any move
        assertTrue(moved.confirmChange)
        assertFalse(moved.canBet)

        viewModel.acceptChanges()
        val accepted = viewModel.getState().value as CouponMakeBetState.Content
        assertEquals(CoefChangeTypeModel.NONE, accepted.changeType)
        assertNull(accepted.changeMessage)
        assertTrue(accepted.canBet)
        assertEquals(listOf(1.85, 2.1), coupon.couponRepository.getEvents().map { it.betCoef })
    }

    @Test
    fun aRiseIsTakenWhenTheSettingAcceptsItButABlockedOutcomeOrAGuestCantBet() {
        coupon.setCoefCheckTypeUseCase()(CoefCheckTypeModel.ACCEPT_INCREASE)
        coupon.couponEventAddUseCase()(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.6))
        val viewModel = sheet()

        val guest = priced(viewModel)
        assertEquals(CoefChangeTypeModel.CHANGE_UP, guest.changeType)
        assertFalse(guest.confirmChange)
        // nobody is signed in
        assertFalse(guest.canBet)

        signIn(2402)
        assertTrue(priced(viewModel).canBet)

        // a market the back end has blocked
        coupon.couponEventAddUseCase()(BetInfo(gameId = 502, groupId = 17, betId = 9, param = 2.5, betCoef = 1.95))
        val blocked = priced(viewModel)
        assertEquals(CoefChangeTypeModel.BLOCKED, blocked.changeType)
        assertTrue(blocked.confirmChange)
        viewModel.acceptChanges()
        assertFalse((viewModel.getState().value as CouponMakeBetState.Content).canBet)
    }

    @Test
    fun thePromoSheetPlacesTheCouponPaidByAnOfferedCodeSubscribesToItsResultAndEmptiesTheCoupon() {
        signIn(2403)
        coupon.couponEventAddUseCase()(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85))
        coupon.couponEventAddUseCase()(BetInfo(gameId = 502, groupId = 1, betId = 1, param = 0.0, betCoef = 2.1))
        runBlocking { coupon.updateCouponUseCase()() }
        val viewModel = coupon.viewModelFactory().create(MakeBetPromoViewModel::class.java)
        val seen = mutableListOf<PromoBetEvent>()
        viewModel.viewModelScope.launch { viewModel.getEvents().collect { seen += it } }
        fun placed(code: String): PromoBetEvent {
            val before = seen.size
            viewModel.makeBet(code)
            return waitForValue("the answer for $code") { seen.takeIf { it.size > before }?.last() }
        }

        assertEquals(PromoBetEvent.Refused(app.getString(R.string.make_bet_enter_promo)), placed(" "))
        // a single's code on an express
        assertEquals(PromoBetEvent.Refused("The promo code SINGLE5 can't be used on this coupon"), placed("SINGLE5"))

        val bet = placed("EXPRESS15") as PromoBetEvent.Placed
        assertEquals(15.0, bet.sum, 1e-9)
        assertTrue(Store.objects("betting", "subscriptions").any { sub ->
            sub["userId"].asLong == 2403L && sub.getAsJsonArray("betIds").any { it.asString == bet.betId }
        })
        assertTrue(coupon.couponRepository.getEvents().isEmpty())
        // nothing left to place
        assertEquals(PromoBetEvent.Refused(app.getString(R.string.make_bet_promo_coupon_not_ready)), placed("EXPRESS15"))
    }
}
