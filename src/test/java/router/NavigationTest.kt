/*
 * Tests the two routers on their own, without the app graph. `attach` builds a Cicerone around a
 * `Router` and installs a navigator that only records the commands it is given. The nav-bar test
 * starts its collectors before any call so that every emission is seen.
 */
package router

import android.os.Looper
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.ui_common.router.NavBarScreenTypes
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The router opens the login screen instead of running an action for a logged-out user; the
 * navigation bar's router reports reselected tabs and the screens to open.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    private val loginScreen = object : Screen {}

    /**
     * `loggedIn` is mutable so the test can sign in between two calls.
     */
    private class Session(var loggedIn: Boolean, val login: Screen) : Router.Authorization {
        override fun isAuthorized() = loggedIn
        override fun loginScreen() = login
    }

    /**
     * The returned list is the live list the navigator appends to, so commands applied later show
     * up in it.
     */
    private fun attach(router: Router): MutableList<Command> {
        val applied = mutableListOf<Command>()
        Cicerone.create(router).getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                applied += commands
            }
        })
        return applied
    }

    @Test
    fun runAuthorizedOpensLoginForLoggedOutUser() {
        val router = Router()
        val applied = attach(router)
        val session = Session(loggedIn = false, login = loginScreen)
        router.authorization = session
        var ran = 0

        router.runAuthorized { ran++ }
        // The main looper is drained before the check so any command posted to the main thread has
        // reached the navigator.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ran)
        // Exactly one Forward to the login screen was applied, and the action did not run.
        assertEquals(listOf<Command>(Forward(loginScreen)), applied)

        session.loggedIn = true
        router.runAuthorized { ran++ }
        // Once signed in, the action runs directly, with no looper idling needed.
        assertEquals(1, ran)
    }

    @Test
    fun navBarRouterReportsReselectionAndOpenedTabs() = runBlocking {
        val navBar = NavBarRouter()
        // The collectors start undispatched so they subscribe before the select and navigate calls
        // run. Otherwise `runBlocking` would start them only later, and early emissions could be
        // missed.
        val reselected = async(start = CoroutineStart.UNDISPATCHED) { navBar.reselectedTabs().take(1).toList() }
        val opened = async(start = CoroutineStart.UNDISPATCHED) { navBar.openedScreens().take(2).toList() }

        navBar.selectScreen(NavBarScreenTypes.Favorite(), true)
        // Selecting the same tab a second time is the reselection that `take(1)` waits for.
        navBar.selectScreen(NavBarScreenTypes.Favorite(), true)
        navBar.navigate(NavBarScreenTypes.Coupon())
        // Navigating to the same screen twice is reported twice, with no merging.
        navBar.navigate(NavBarScreenTypes.Coupon())

        assertEquals(listOf<NavBarScreenTypes>(NavBarScreenTypes.Favorite()), reselected.await())
        assertEquals(listOf<NavBarScreenTypes>(NavBarScreenTypes.Coupon(), NavBarScreenTypes.Coupon()), opened.await())
        // `navigate` also updates the selected screen.
        assertEquals(NavBarScreenTypes.Coupon(), navBar.selectedScreen.value)
    }
}
