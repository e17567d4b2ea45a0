/*
 * Checks the navigators the app graph provides. The settings navigator must replace the launcher
 * activity's container with the main settings fragment. Each tab's Cicerone must be cached per tab
 * type and started on its own root screen. rootOf reads that root by attaching a navigator that
 * only records commands, then taking the screen of the first Replace.
 */
package org.melvorix.client1.di.app

import android.os.Looper
import backend.BackendServer
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import org.example.client.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.coupon.presentation.CouponScreen
import org.melvorix.favorites.impl.presentation.screen.FavoriteFragment
import org.melvorix.ui_common.router.NavBarScreenTypes
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn

/** The navigators bound by NavigatorBindingModule, made by the app graph, open their screens in the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class NavigatorGraphTest {
    /**
     * Both getters read the application of the running test on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private val component get() = app.applicationComponent as AppComponentImpl

    @Test
    fun theSettingsNavigatorOpensSettingsAndEachTabsRouterStartsOnItsScreen() {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val navigators = component.navigatorGraph

        // The settings fragment is placed by a posted transaction, so the looper is idled before
        // checking the container.
        navigators.settingsNavigator.openSettings()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is com.melvorix.settings.impl.presentation.MainSettingsFragment)

        // The tab routers are requested only after sign-in.
        signIn(USER_ID)
        val favourites = navigators.localCiceroneHolder.cicerone(NavBarScreenTypes.Favorite())
        // assertSame with a second, newly built Favorite type shows the holder hands back the same
        // Cicerone for the same tab.
        assertSame(favourites, navigators.localCiceroneHolder.cicerone(NavBarScreenTypes.Favorite()))
        assertTrue(rootOf(favourites) is FavoriteFragment.Screen)
        assertTrue(rootOf(navigators.localCiceroneHolder.cicerone(NavBarScreenTypes.Coupon())) is CouponScreen)
    }

    /** The screen the tab's router was started on. */
    private fun rootOf(cicerone: com.github.terrakok.cicerone.Cicerone<router.Router>): Any {
        // Every command passed to the recording navigator is collected here instead of being
        // carried out.
        val applied = mutableListOf<Command>()
        cicerone.getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                applied += commands
            }
        })
        // Idling runs main-thread work pending for the newly set navigator, so the tab's start
        // command is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // first() throws NoSuchElementException if no Replace was recorded, which fails the test.
        return (applied.filterIsInstance<Replace>().first()).screen
    }

    private companion object {
        const val USER_ID = 6051L
    }
}
