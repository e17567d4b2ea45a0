/*
 * Each test seeds the Store before sign-in, opens ApplicationActivity from settingsLink and taps
 * the Limits row in settingsTabs. It then polls with waitFor and waitForValue, and uses
 * waitForValue's result as a non-null value. The first test checks the listed limits, then checks
 * that a 7-day self-exclusion is stored with an end 7 days ahead and is shown on screen. The
 * second sets a deposit limit below what is already spent, checks through the log that raising it
 * is refused, and follows the used-up label to the lock screen.
 */
package org.galtalin.limits_kenya

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import backend.BackendServer
import backend.Json
import backend.Store
import org.example.client.R
import org.galtalin.limits_kenya.impl.presentation.limits_main_screen.LimitsKenyaFragment
import org.galtalin.limits_kenya.impl.presentation.lock_screens.LimitsKenyaLockScreenFragment
import org.galtalin.limits_kenya.impl.presentation.self_exclude.LimitSelfExcludeKenyaFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import testing.settingsLink
import testing.settingsTabs
import testing.signIn
import testing.tapRow
import testing.waitFor
import testing.waitForValue

/**
 * The limits screen and the self-exclusion screen, made by the casino graph's limits graph: the limits screen as the settings'
 * limits row opens it, the self-exclusion screen from its button there.
 */
@RunWith(RobolectricTestRunner::class)
class LimitsKenyaScreensTest {

    @Test
    fun theLimitsScreenListsTheUsersLimitsAndItsSelfExclusionExcludesThemForThePeriodPicked() {
        BackendServer.start()
        // Seeded before sign-in and before the activity is built, so the limits screen finds a bet
        // limit of 50 when it first loads.
        Store.list("casino", "kenyaLimits").add(Json.obj("userId" to USER_ID, "group" to "bet", "limit" to 50.0))
        signIn(USER_ID)
        // the settings link, then the account tab's limits row
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.container)
        settingsTabs(controller.get()).tapRow("Limits")
        val text = waitForValue("the limits") {
            (shown() as? LimitsKenyaFragment)?.view?.findViewById<TextView>(R.id.limits_text)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        // Three lines, one per group; only the seeded bet group has a limit, shown with two
        // decimals and 0.00 used.
        assertEquals(listOf("No limit", "50.00 a day, 0.00 used", "No limit"), text.lines())

        // The !! relies on the limits fragment still being shown.
        shown()!!.requireView().requireViewById<Button>(R.id.limits_self_exclude).performClick()
        waitFor("the self-exclusion screen") { (shown() as? LimitSelfExcludeKenyaFragment)?.view != null }
        val screen = shown()!!.requireView()
        val periods = screen.requireViewById<RadioGroup>(R.id.self_exclude_periods)
        val choices = (0 until periods.childCount).map { periods.getChildAt(it) as RadioButton }
        assertEquals(listOf("1 day", "7 days", "30 days", "180 days"), choices.map { it.text.toString() })
        // The second choice, 7 days.
        choices[1].performClick()
        screen.requireViewById<Button>(R.id.self_exclude_confirm).performClick()
        val until = waitForValue("the exclusion") {
            Store.objects("casino", "kenyaExclusions").firstOrNull { it["userId"].asLong == USER_ID }?.get("until")?.asLong
        }
        // until is in seconds, so its gap from now divided by 86,400 gives days: 604,800 seconds
        // gives 7.0. The 0.01 tolerance allows about 14 minutes.
        assertEquals(7.0, (until - System.currentTimeMillis() / 1000) / 86_400.0, 0.01)
        waitFor("until when the user is excluded") {
            // The same screen view is kept, so the self-exclusion screen must still be shown after
            // confirming.
            screen.requireViewById<TextView>(R.id.self_exclude_until).text.startsWith("Excluded until ")
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun aLimitSetOnTheLimitsScreenIsShownAndItsUsedUpGroupOpensTheLockScreen() {
        BackendServer.start()
        // 120 of the day's deposits are spent: a limit of 100 is used up at once
        Store.list("casino", "kenyaUsage").add(Json.obj("userId" to SETTING_USER_ID, "group" to "deposit", "spent" to 120.0))
        signIn(SETTING_USER_ID)
        // the settings link, then the account tab's limits row
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.container)
        settingsTabs(controller.get()).tapRow("Limits")
        // The deposit group is found by its view tag; it is null until the limits screen has built
        // its groups.
        fun deposits() = (shown() as? LimitsKenyaFragment)?.view?.findViewWithTag<LinearLayout>("deposit")
        waitFor("the limit groups") { deposits() != null }

        deposits()!!.requireViewById<EditText>(R.id.limits_group_amount).setText("100")
        deposits()!!.requireViewById<Button>(R.id.limits_group_set).performClick()
        val label = waitForValue("the used-up limit") {
            // takeIf keeps the wait going until the label reads used up; the label view itself is
            // kept for the click below.
            deposits()?.requireViewById<TextView>(R.id.limits_group_label)?.takeIf { it.text.toString() == "Deposits: used up" }
        }
        fun limits() = (shown() as LimitsKenyaFragment).requireView().requireViewById<TextView>(R.id.limits_text).text.toString()
        // The deposit line comes first: a limit of 100 with the seeded 120 spent.
        assertEquals("100.00 a day, 120.00 used", limits().lines().first())

        // a used-up limit can't be raised: the back end's refusal reaches the screen's error handler, and the limit stays
        deposits()!!.requireViewById<EditText>(R.id.limits_group_amount).setText("500")
        deposits()!!.requireViewById<Button>(R.id.limits_group_set).performClick()
        // The refusal is seen only as this message under the LogManager tag, so the wait polls
        // ShadowLog.
        waitFor("the refusal") { ShadowLog.getLogsForTag("LogManager").any { it.msg == "A used-up limit can't be raised today" } }
        // Drains the main looper so any pending update reaches the text before it is compared.
        shadowOf(Looper.getMainLooper()).idle()
        // Still 100: the 500 that was asked for was not applied.
        assertEquals("100.00 a day, 120.00 used", limits().lines().first())

        // Clicking the used-up label must open the lock screen.
        label.performClick()
        val message = waitForValue("the lock screen") {
            (shown() as? LimitsKenyaLockScreenFragment)?.view?.findViewById<TextView>(R.id.lock_message)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("The daily limit of 100.00 is used up", message)
        // Lets main-thread work delayed by up to 100 ms run before the teardown, and again after
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private companion object {
        /**
         * Two users keep the tests' limits, usage and exclusions apart, since every Store lookup
         * here filters by userId.
         */
        const val USER_ID = 6202L
        const val SETTING_USER_ID = 7540L
    }
}
