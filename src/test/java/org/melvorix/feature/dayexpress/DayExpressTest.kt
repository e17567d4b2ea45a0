package org.melvorix.feature.dayexpress

import backend.BackendServer
import itemmapping.EventItem
import itemmapping.ExpressItem
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.first
import models.DayExpressState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.feature.dayexpress.impl.presentation.viewmodel.DayExpressDetailViewModel.ViewEvent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class DayExpressTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    private fun <T : Any> await(read: () -> T, until: (T) -> Boolean): T = waitForValue("the value") { read().takeIf(until) }

    @Test
    fun theDayExpressPutsItsEventsOnTheCouponAndAFullCouponIsReplacedOnlyWhenConfirmed() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        val coupon = app.couponFeature.component.couponRepository
        val express = user.dayExpressRepository.getExpresses(live = false).single()
        val viewModel = user.dayExpressDetailViewModel()

        viewModel.loadData(express)
        val items = await({ runBlocking { viewModel.getEventsState().first() } }) { it.size == 3 }
        assertTrue(items[0] is EventItem && items[2] is ExpressItem)

        viewModel.addEventsWithoutReplace()
        await({ coupon.getEvents().map(BetInfo::gameId) }) { it == listOf(501L, 502L, 503L) }
        assertEquals(ViewEvent.ShowEventsAddedToCoupon, viewModel.getActions().first())

        // a coupon that holds events is not touched until the user confirms the replace
        val live = user.dayExpressRepository.getExpresses(live = true).single()
        val second = user.dayExpressDetailViewModel()
        second.loadData(live)
        second.addEventsReplacingCoupon()
        assertEquals(ViewEvent.ShowCouponAlreadyAdded, second.getActions().first())
        assertEquals(3, coupon.getEvents().size)
        second.onConfirmReplaceCouponClicked()
        val replaced = await({ coupon.getEvents() }) { it.map(BetInfo::gameId) == listOf(601L) }
        assertTrue(replaced.single().bannedExpress)
    }

    @Test
    fun theDayExpressListPutsAChosenExpressOnTheCouponThroughItsDelegate() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        val coupon = app.couponFeature.component.couponRepository
        val viewModel = user.dayExpressViewModel(SavedStateHandle())

        viewModel.load(live = false)
        val express = await({ viewModel.observeExpresses().value }) { it.isNotEmpty() }.single()
        viewModel.onAddToCouponClicked(express)
        await({ coupon.getEvents().map(BetInfo::gameId) }) { it == listOf(501L, 502L, 503L) }
        await({ runBlocking { viewModel.observeDayExpressState().first() } }) { it == DayExpressState.Finished }

        // a coupon that holds events waits for the replace; the replaced entries keep the express's own flag
        viewModel.load(live = true)
        val live = await({ viewModel.observeExpresses().value }) { it.singleOrNull()?.live == true }.single()
        viewModel.onAddToCouponClicked(live)
        await({ runBlocking { viewModel.observeDayExpressState().first() } }) { it == DayExpressState.MaxReached }
        assertEquals(3, coupon.getEvents().size)
        viewModel.onReplaceConfirmed()
        val replaced = await({ coupon.getEvents() }) { it.map(BetInfo::gameId) == listOf(601L) }
        assertTrue(replaced.single().bannedExpress)
    }
}
