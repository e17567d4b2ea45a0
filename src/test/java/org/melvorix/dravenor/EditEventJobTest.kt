package org.melvorix.dravenor

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import org.example.client.R
import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventFragment
import org.robolectric.Shadows.shadowOf
import backend.BackendServer
import betevent.BetEventEditModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.dravenor.di.DraveNorComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import retrofit2.HttpException
import testing.signIn
import testing.waitFor

/** The edit-event screen of a placed bet's coupon, opened by the app's router, through the history graph and the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditEventJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var history: DraveNorComponent
    private lateinit var activity: ApplicationActivity

    @Before
    fun start() {
        BackendServer.start()
        activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        history = app.couponFeature.component.draveNor
        signIn(7108)
    }

    private fun editBet() {
        val repository = history.editCouponRepository()
        runBlocking { repository.openHistoryItem(history.betHistoryRepository().getBets(setOf("ACCEPTED")).first { it.id == "710814" }.toHistoryItem("EUR")) }
        repository.setBetEvents(listOf(BetEventEditModel(502, 1, 0.0, 0L, false, "2.1", 2.1, 2.1, "", "", "", 0L, 0L)))
    }

    private fun openScreen(isEditable: Boolean): EditEventFragment {
        app.getRouter().navigateTo(EditEventFragment.Screen(502, false, isEditable, 710814))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as EditEventFragment
        waitFor("the event's title") { fragment.requireView().requireViewById<TextView>(R.id.edit_event_title).text.isNotEmpty() }
        return fragment
    }

    private fun EditEventFragment.row(text: String): TextView {
        val groups = requireView().requireViewById<LinearLayout>(R.id.edit_event_groups)
        return (0 until groups.childCount).map { groups.getChildAt(it) as TextView }.first { it.text.toString() == text }
    }

    @Test
    fun theScreenListsTheGamesGroupsAndAPickedEventReplacesTheCouponsOne() {
        editBet()
        val fragment = openScreen(isEditable = true)
        assertEquals("Riverton - Hillcrest", fragment.requireView().requireViewById<TextView>(R.id.edit_event_title).text.toString())
        assertEquals("Market group 17", fragment.row("Market group 17").text.toString())
        fragment.row("W1 2.10 (in the coupon)")

        fragment.row("W2 1.70").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Triple(3L, 1.7, 2.1)), history.editCouponRepository().getBetEvents().map { Triple(it.betType, it.coef, it.oldCoef) })
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) !is EditEventFragment)
    }

    @Test
    fun anEventThatMayNotBeChangedIsNotReplaced() {
        editBet()
        openScreen(isEditable = false).row("W2 1.70").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1L), history.editCouponRepository().getBetEvents().map { it.betType })
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is EditEventFragment)
    }

    @Test
    fun aGameNotLiveHasNoLiveEvents() = runBlocking {
        val error = runCatching { history.getEventGroupsScenario()(502, true).first() }.exceptionOrNull()
        assertTrue(error is HttpException && error.code() == 404)
    }
}
