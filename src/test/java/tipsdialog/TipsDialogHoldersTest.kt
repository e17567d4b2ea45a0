package tipsdialog

import android.content.Intent
import android.os.Build
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.config.domain.model.settings.OnboardingSections
import com.melvorix.onexuser.data.user.model.ScreenType
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.galtalin.aggregator.daily_tasks.impl.presentation.DailyTaskOnboardingBottomSheetDialog
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.onboarding.impl.presentation.TipsDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor
import testing.waitForValue

/**
 * The tips that the main graph and the daily tasks' graph open: the popular page's old-Android tip
 * over the main screen from the start, and the casino tab's tips over the user's casino page, after
 * the daily tasks' onboarding when that is due.
 */
@RunWith(RobolectricTestRunner::class)
class TipsDialogHoldersTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private val config get() = Store.data("core").getAsJsonObject("config")
    /**
     * The app's onboarding store; the tests read isShown from it to see that closing a tip
     * recorded its section.
     */
    private val store get() = (app.applicationComponent as AppComponentImpl).onboardingTips.store

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun restoreConfig() {
        // Removes every flag any test here serves, so the next test starts with none of them on.
        listOf("isOldAndroidTipEnabled", "aggregatorOnboarding", "hasAggregatorPlayerTasks").forEach(config::remove)
    }

    /** Serves [flags] on in the remote config and lets the app load it, as its start does. */
    private fun serve(vararg flags: String) {
        // This wait comes first, so the flags below go in only after it returns; the start that
        // follows loads them.
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        flags.forEach { config.addProperty(it, true) }
        runBlocking { app.appStartFeature.startupHandler.start() }
    }

    @Test
    fun onAnOldAndroidTheMainScreenShowsThePopularTipFromTheStartOnceAndOnANewOneNone() {
        serve("isOldAndroidTipEnabled")
        // SDK_INT still has Robolectric's own value here, so this launch is the new-Android case,
        // where no tip is expected.
        val newAndroid = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val main = waitForValue("the main screen") { newAndroid.get().supportFragmentManager.findFragmentById(R.id.container) as? MainFragment }
        assertNull(main.childFragmentManager.findFragmentByTag(TipsDialog.TAG))
        newAndroid.pause().stop().destroy()

        val sdk = Build.VERSION.SDK_INT
        // Build.VERSION.SDK_INT is a static field, so it is set by reflection; the finally block
        // below puts it back even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.M)
        try {
            val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
            fun tips() = (controller.get().supportFragmentManager.findFragmentById(R.id.container) as? MainFragment)
                ?.childFragmentManager?.findFragmentByTag(TipsDialog.TAG) as TipsDialog?
            val dialog = waitForValue("the popular page's tip") { tips()?.takeIf { it.view != null } }
            assertEquals(OnboardingSections.POPULAR_OLD_OS, dialog.section)
            assertEquals(app.resources.getStringArray(R.array.tips_popular_old_os_titles)[0],
                dialog.requireView().requireViewById<TextView>(R.id.tips_title).text.toString())
            // After this click the dialog leaves the fragment manager, and its section must be
            // recorded as shown.
            dialog.requireView().requireViewById<Button>(R.id.tips_next).performClick()
            waitFor("the tip closed") { tips() == null }
            assertTrue(store.isShown(OnboardingSections.POPULAR_OLD_OS))
            controller.pause().stop().destroy()

            // This third launch still runs on M, so the tip is missing here only because the store
            // now records POPULAR_OLD_OS as shown.
            val again = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
            val page = waitForValue("the main screen") { again.get().supportFragmentManager.findFragmentById(R.id.container) as? MainFragment }
            assertNull(page.childFragmentManager.findFragmentByTag(TipsDialog.TAG))
            again.pause().stop().destroy()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    /**
     * Set by openMyCasino, so closeActivity tears the casino tests' activity down even when an
     * assertion fails; the first test closes its own activities.
     */
    private var controller: ActivityController<ApplicationActivity>? = null

    @After
    fun closeActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun openMyCasino(): MyAggregatorFragment {
        // The OPEN_SCREEN extra makes the activity start on the user's casino page; the page is
        // looked up as AggregatorHostFragment in R.id.container, then its child in
        // R.id.aggregator_container.
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_MY_AGGREGATOR)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().also { controller = it }.get()
        return waitForValue("the user's casino page") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? AggregatorHostFragment)
                ?.childFragmentManager?.findFragmentById(R.id.aggregator_container) as? MyAggregatorFragment
        }
    }

    private fun MyAggregatorFragment.tips() = childFragmentManager.findFragmentByTag(TipsDialog.TAG) as TipsDialog?

    @Test
    fun theUsersCasinoPageOpensTheCasinoTabsTipsWhenTheDailyTasksOnboardingIsNotDue() {
        // Only aggregatorOnboarding is on, with hasAggregatorPlayerTasks off, so no daily tasks
        // sheet should appear and the tips come directly.
        serve("aggregatorOnboarding")
        signIn(6101)
        val page = openMyCasino()
        val dialog = waitForValue("the casino tab's tips") { page.tips()?.takeIf { it.view != null } }
        assertEquals(OnboardingSections.MENU_TAB_AGGREGATOR, dialog.section)
        assertNull(page.childFragmentManager.findFragmentByTag(DailyTaskOnboardingBottomSheetDialog.TAG))
        dialog.requireView().requireViewById<Button>(R.id.tips_close).performClick()
        waitFor("the tips closed") { page.tips() == null }
        assertTrue(store.isShown(OnboardingSections.MENU_TAB_AGGREGATOR))
    }

    @Test
    fun theDailyTasksOnboardingComesFirstAndTheTipsOnceItIsClosed() {
        serve("aggregatorOnboarding", "hasAggregatorPlayerTasks")
        signIn(6102)
        val page = openMyCasino()
        fun sheet() = page.childFragmentManager.findFragmentByTag(DailyTaskOnboardingBottomSheetDialog.TAG)
        waitFor("the daily tasks' onboarding") { sheet()?.view != null }
        // This check runs after the sheet has a view, so it confirms the tips were held back while
        // the sheet shows.
        waitFor("no tips while the onboarding shows") { page.tips() == null }

        // Closing the sheet with its OK button is what lets the casino tab's tips open.
        sheet()!!.requireView().requireViewById<Button>(R.id.daily_task_onboarding_ok).performClick()
        val dialog = waitForValue("the casino tab's tips") { page.tips()?.takeIf { it.view != null } }
        assertEquals(OnboardingSections.MENU_TAB_AGGREGATOR, dialog.section)
    }

    @Test
    fun aRecreatedActivityKeepsTheDailyTasksOnboardingAndOpensNoTipsOnTheTeardown() {
        serve("aggregatorOnboarding", "hasAggregatorPlayerTasks")
        signIn(7020)
        openMyCasino()
        // The page is looked up again on each call, because recreate gives a new activity and new
        // fragments, so any reference taken before it would be stale.
        fun page() = (controller!!.get().supportFragmentManager.findFragmentById(R.id.container) as? AggregatorHostFragment)
            ?.childFragmentManager?.findFragmentById(R.id.aggregator_container) as? MyAggregatorFragment
        fun sheet() = page()?.childFragmentManager?.findFragmentByTag(DailyTaskOnboardingBottomSheetDialog.TAG)
        waitFor("the daily tasks' onboarding") { sheet()?.view != null }

        // a theme change recreates the activity: the sheet torn down with it reports its close over
        // a saved screen, which opens no tips (a show there would throw); the sheet comes back
        controller!!.recreate()
        waitFor("the onboarding back on the recreated page") { sheet()?.view != null }
        // The recreated page must hold no tips dialog even though the torn-down sheet reported its
        // close.
        assertNull(page()!!.tips())
    }
}
