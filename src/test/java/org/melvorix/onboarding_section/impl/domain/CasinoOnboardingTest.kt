/*
 * Checks the casino's onboarding sections against the local BackendServer, with the remote config
 * flag aggregatorOnboarding served on by the class setup and removed afterwards. The first test
 * signs in, waits for app start so the config is loaded, and opens the casino's popular page twice
 * through the router. The first visit must show the tips for MENU_TAB_AGGREGATOR; once they are
 * closed, the next visit shows AGGREGATOR_SLOTS. The second test builds the sections scenario by
 * hand from the app's graph with no sign-in, checks the three sections it returns, then turns the
 * flag off, reruns startup and expects none.
 */
package org.melvorix.onboarding_section.impl.domain

import android.widget.Button
import android.widget.TextView
import app.navbar.RouterHolder
import backend.BackendServer
import backend.Store
import com.melvorix.config.domain.model.settings.OnboardingSections
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.galtalin.aggregator.popular.dashboard.impl.presentation.PopularAggregatorFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.onboarding.impl.presentation.TipsDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

/** The casino's onboarding: with the remote config's casino onboarding on, its popular page opens the tips of its first due section. */
@RunWith(RobolectricTestRunner::class)
class CasinoOnboardingTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun thePopularPageOpensTheCasinoTabsTipsAndOnceClosedTheNextSectionsOnTheNextVisit() {
        // Signed in before the activity is built; the back end was started in the class setup, so
        // it is already running.
        signIn(USER)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // Waits for app start to finish, so the remote config, with the flag on, is loaded before
        // the page looks for its sections.
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }

        // Navigates to the popular page each time it is called, so each call is a new visit.
        fun openPopularPage(): PopularAggregatorFragment {
            val screen = app.applicationComponent.aggregatorComponent().popularAggregatorComponent.getPopularScreenFactory().popularAggregatorScreen(false)
            (app as RouterHolder).getRouter().navigateTo(screen)
            // Set on each poll, so once the wait ends it holds the page whose tips dialog has a
            // view.
            var page: PopularAggregatorFragment? = null
            waitFor("the casino's tips") {
                page = controller.get().supportFragmentManager.findFragmentById(R.id.container) as? PopularAggregatorFragment
                page?.childFragmentManager?.findFragmentByTag(TipsDialog.TAG)?.view != null
            }
            return page!!
        }

        val page = openPopularPage()
        val dialog = page.childFragmentManager.findFragmentByTag(TipsDialog.TAG) as TipsDialog
        // The first section due on the first visit is the casino's menu tab.
        assertEquals(OnboardingSections.MENU_TAB_AGGREGATOR, dialog.section)
        // The dialog opens on the first of the casino tab's tip titles from the app's resources.
        assertEquals(app.resources.getStringArray(R.array.tips_aggregator_titles)[0],
            dialog.requireView().requireViewById<TextView>(R.id.tips_title).text.toString())
        // The close button ends the tips and marks their section shown.
        dialog.requireView().requireViewById<Button>(R.id.tips_close).performClick()
        waitFor("the tips closed") { page.childFragmentManager.findFragmentByTag(TipsDialog.TAG) == null }
        assertTrue((app.applicationComponent as AppComponentImpl).onboardingTips.store.isShown(OnboardingSections.MENU_TAB_AGGREGATOR))

        // A new visit after closing brings up the tips of the next section not yet shown.
        val next = openPopularPage().childFragmentManager.findFragmentByTag(TipsDialog.TAG) as TipsDialog
        assertEquals(OnboardingSections.AGGREGATOR_SLOTS, next.section)
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutTheRemoteFlagThereAreNoCasinoSectionsAndASignedOutUserGetsThoseThatNeedNoAccount() = runBlocking {
        // Building the activity and taking it through its lifecycle creates the app's component
        // graph the scenario is built from.
        Robolectric.buildActivity(ApplicationActivity::class.java).setup().pause().stop().destroy()
        // Startup must have finished, so the config repository holds the flag served by the class
        // setup.
        app.appStartFeature.startupHandler.awaitStart()
        val config = org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase((app.applicationComponent as AppComponentImpl).mainMenuComponent.configRepository)
        val graph = app.applicationComponent as AppComponentImpl
        // The scenario is made through its generated factory with a profile use case, the config
        // use case and an authorization state use case; no user is signed in within this test.
        val signedOut = GetAggregatorOnboardingSectionsScenario_Factory.newInstance(
            com.melvorix.onexuser.domain.usecases.GetProfileUseCase(graph.userComponent.profileRepository, graph.userComponent.tokenRefresher),
            config, authorization.GetAuthorizationStateUseCase(graph.userInteractor()),
        )
        // With the flag on and no account, the scenario gives these three sections in this order.
        assertEquals(listOf(OnboardingSections.MENU_TAB_AGGREGATOR, OnboardingSections.AGGREGATOR_SLOTS, OnboardingSections.LIVE_AGGREGATOR), signedOut())
        // Turns the flag off in the Store's config; the try block reruns startup so the app
        // fetches the changed config.
        Store.data("core").getAsJsonObject("config").addProperty("aggregatorOnboarding", false)
        try {
            app.appStartFeature.startupHandler.start()
            // With the flag off, the scenario returns no sections at all.
            assertEquals(emptyList<OnboardingSections>(), signedOut())
        } finally {
            // Puts the flag back on, so the rest of the class is served the casino onboarding.
            Store.data("core").getAsJsonObject("config").addProperty("aggregatorOnboarding", true)
        }
    }

    companion object {
        const val USER = 5003L

        /** The back end is up before the app is made, and serves the casino onboarding on. */
        @BeforeClass
        @JvmStatic
        fun serveCasinoOnboarding() {
            BackendServer.start()
            Store.data("core").getAsJsonObject("config").addProperty("aggregatorOnboarding", true)
        }

        @AfterClass
        @JvmStatic
        fun restoreConfig() {
            // Removing the key leaves the config without the flag for tests in other classes.
            Store.data("core").getAsJsonObject("config").remove("aggregatorOnboarding")
        }
    }
}
