package org.melvorix.dravenor

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.dravenor.di.DraveNorComponent
import org.melvorix.dravenor.domain.model.CouponStatusModel
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel
import aggregator.AggregatorFilterParams
import android.os.Looper
import items.AggregatorBetTypeFilterItem
import items.AggregatorGameTypeFilterItem
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn

/** The bet history's filters, from the launcher activity through the history graph to the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class DraveNorJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var history: DraveNorComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        history = app.couponFeature.component.draveNor
        signIn(7107)
    }

    @Test
    fun soldStatesShowOnlyUnderTheirSaleSwitchAndUncheckingAllShowsNothing() = runBlocking {
        val filters = history.filterRepository()
        assertFalse(CouponStatusModel.SOLD in filters.getFilterItems(DraveNorTypeModel.EVENTS, false, true, true).map { it.state })
        assertTrue(CouponStatusModel.SOLD in filters.getFilterItems(DraveNorTypeModel.EVENTS, true, false, false).map { it.state })
        assertEquals(listOf(8, 9, 10), filters.getTypeIds(DraveNorTypeModel.AUTO, true, true, true))

        history.updateStatusFilterUseCase()(DraveNorTypeModel.EVENTS,
            filters.getFilterItems(DraveNorTypeModel.EVENTS, true, true, true).map { it.copy(checked = false) })
        assertFalse(filters.hasStatus(DraveNorTypeModel.EVENTS, CouponStatusModel.WIN))
        assertEquals(emptyList<Any>(), history.getHistoryScenario()(DraveNorTypeModel.EVENTS, true, true, true))
    }

    @Test
    fun theCasinoFilterScreenAppliesAChoiceThatDiffersFromTheStoredOneAndResetGoesBackToAll() {
        val stored = history.filterRepository()
        stored.resetFilters()
        val viewModel = history.historyAggregatorFilterViewModel(app.getRouter())
        viewModel.onItemClicked(AggregatorGameTypeFilterItem(AggregatorHistoryGameTypeModel.SLOTS, false))
        viewModel.onItemClicked(AggregatorBetTypeFilterItem(AggregatorHistoryBetTypeModel.FREE_SPIN, false))
        assertTrue(viewModel.filterActiveFlow().value.isChanged)
        assertTrue(viewModel.applyEnabledFlow().value.isEnabled)

        viewModel.onApplyClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AggregatorFilterParams(AggregatorHistoryGameTypeModel.SLOTS, AggregatorHistoryBetTypeModel.FREE_SPIN), stored.getFilter())

        val reopened = history.historyAggregatorFilterViewModel(app.getRouter())
        assertEquals(AggregatorHistoryBetTypeModel.FREE_SPIN, reopened.betTypeFlow().value.betType)
        assertFalse(reopened.applyEnabledFlow().value.isEnabled)
        reopened.onResetClicked()
        assertFalse(reopened.filterActiveFlow().value.isChanged)
        assertTrue(reopened.applyEnabledFlow().value.isEnabled)
    }
}
