package org.melvorix.feature.dayexpress

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.feature.dayexpress.impl.presentation.DayExpressDetailDialog
import org.melvorix.feature.dayexpress.impl.presentation.DayExpressFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitFor
import testing.waitForValue

/** The express link opens the day express screen over the main screen; a chosen express's events go on the coupon. */
@RunWith(RobolectricTestRunner::class)
class DayExpressScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun theExpressLinkListsTheDayExpressesAndAddsTheTappedOneToTheCoupon() {
        BackendServer.start()
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.EXPRESS)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val screen = controller.get().supportFragmentManager.findFragmentById(R.id.container) as DayExpressFragment

        val row = waitForValue("the line express") { screen.requireView().requireViewById<LinearLayout>(R.id.day_express_list).getChildAt(0) as? TextView }
        assertEquals("3 events: Rovers - United, City - Athletic, Hawks - Bulls", row.text.toString())
        row.performClick()
        val dialog = waitForValue("the express's dialog") {
            (screen.childFragmentManager.findFragmentByTag(DayExpressDetailDialog.TAG) as? DayExpressDetailDialog)?.view
        }
        waitFor("its events") { dialog.requireViewById<LinearLayout>(R.id.day_express_events).childCount == 3 }
        dialog.requireViewById<View>(R.id.day_express_add).performClick()

        waitFor("the express on the coupon") {
            app.couponFeature.component.couponRepository.getEvents().map(BetInfo::gameId) == listOf(501L, 502L, 503L)
        }
        // the main screen stays under it
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor("the main screen") { controller.get().supportFragmentManager.findFragmentById(R.id.container) is MainFragment }
        controller.pause().stop().destroy()
    }
}
