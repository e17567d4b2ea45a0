package org.galtalin.aggregator

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.promo.presentation.AggregatorGiftsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class AggregatorGiftsScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the gifts link [screen] for the signed-in [userId] and returns the page's lines once its gifts are shown. */
    private fun openGifts(userId: Long, screen: ScreenType): List<String> {
        BackendServer.start()
        signIn(userId)
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", screen)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        fun lines(): List<String> = ((controller.get().supportFragmentManager.findFragmentById(R.id.container) as? AggregatorHostFragment)
            ?.childFragmentManager?.findFragmentById(R.id.aggregator_container) as? AggregatorGiftsFragment)
            ?.view?.findViewById<LinearLayout>(R.id.aggregator_gifts_list)
            ?.let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }.orEmpty()
        CasinoTestSupport.idleUntil { lines().isNotEmpty() }
        return lines().also { controller.pause().stop().destroy() }
    }

    private fun line(title: String, amount: Double, status: String) = app.getString(R.string.aggregator_gift_line, title, amount, status)

    @Test
    fun theGiftsLinkShowsTheUsersBonusesAndFreeSpins() {
        assertEquals(
            listOf(
                app.getString(R.string.aggregator_gifts_bonuses),
                line("Welcome bonus", 50.0, "ACTIVE"),
                line("Weekend reload", 20.0, "AVAILABLE"),
                app.getString(R.string.aggregator_gifts_free_spins),
                line("25 free spins", 25.0, "ACTIVE"),
                line("10 free spins", 10.0, "AWAITING"),
            ),
            openGifts(7520L, ScreenType.AGGREGATOR_GIFTS),
        )
    }

    @Test
    fun theFreeSpinsLinkShowsTheFreeSpinsAlone() {
        assertEquals(
            listOf(app.getString(R.string.aggregator_gifts_free_spins), line("50 free spins", 50.0, "ACTIVE")),
            openGifts(7521L, ScreenType.AGGREGATOR_GIFTS_FS),
        )
    }
}
