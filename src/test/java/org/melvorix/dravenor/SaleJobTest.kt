package org.melvorix.dravenor

import backend.BackendServer
import backend.Store
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.dravenor.sale.presentation.dialog.confirm.ConfirmSaleDialog
import org.melvorix.dravenor_champ.sale.presentation.dialog.confirm.ConfirmSaleViewModel
import org.melvorix.dravenor_champ.sale.presentation.dialog.sale.SaleDialogViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import retrofit2.HttpException
import testing.signIn

/** Selling a bet from history: its price, the confirm dialog, and the sale through the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class SaleJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun aBetIsSoldAtItsShownPriceAfterConfirmingAndTheBalanceRises() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        signIn(7105)
        val coupon = app.couponFeature.component
        coupon.couponEventAddUseCase()(BetInfo(gameId = 601, groupId = 1, betId = 3, param = 0.0, betCoef = 2.6))
        coupon.updateCouponUseCase()()
        val placed = coupon.makeSimpleBetUseCase()(coupon.createBetDataModelScenario()(7105, 10.0, false, false))
        val history = coupon.draveNor
        val item = history.betHistoryRepository().getBets(setOf("ACCEPTED")).first { it.id == placed.id }.toHistoryItem("EUR")

        // the sale dialog shows the price the back end quotes: the stake at unchanged odds, less the margin
        val saleData = history.betHistoryRepository().getSaleData(placed.id)
        assertEquals(9.0, saleData.currentSaleSum, 1e-9)
        val saleModel = (history.saleDialogViewModel(item, false, saleData).state.first() as SaleDialogViewModel.State.Loaded).model
        assertEquals("Sell for 9.00 EUR", saleModel.saleTitle)

        // the confirm dialog's graph gives it the view model for this bet and price; confirming hands the bet on
        val dialog = ConfirmSaleDialog()
        history.saleComponentBuilder().buildSaleComponent(item, saleData.currentSaleSum).inject(dialog)
        val confirmModel = (dialog.viewModel.state.first() as ConfirmSaleViewModel.State.Loaded).model
        assertEquals("Sell for 9.00 EUR", confirmModel.confirmTitle)
        val confirmed = async(start = CoroutineStart.UNDISPATCHED) { dialog.viewModel.events.first() }
        dialog.viewModel.onSaleClick()
        val confirmedBetId = (confirmed.await() as ConfirmSaleViewModel.Action.ConfirmRequested).item.betId
        assertEquals(placed.id, confirmedBetId)

        val before = Store.user(7105)!!["balance"].asDouble
        val sold = history.betHistoryRepository().sell(confirmedBetId, saleData.currentSaleSum)
        assertEquals(before + 9.0, sold.balance, 1e-9)
        assertEquals(listOf(placed.id), history.betHistoryRepository().getBets(setOf("SOLD")).map { it.id }.filter { it == placed.id })
        // a sold bet can't be sold again
        val again = runCatching { history.betHistoryRepository().getSaleData(placed.id) }.exceptionOrNull()
        assertTrue(again is HttpException && again.code() == 400)
    }
}
