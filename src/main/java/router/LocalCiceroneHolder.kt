package router

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Screen
import org.melvorix.ui_common.router.NavBarScreenTypes

/** Keeps one Cicerone (a router of its own) for each tab of the bottom navigation bar. */
interface LocalCiceroneHolder {

    /** The tab's Cicerone, made on first use with the tab's first screen as its root. */
    fun cicerone(tab: NavBarScreenTypes): Cicerone<Router>

    /** The tab's first screen; the login screen for a guest when the tab shows the user's own data. */
    fun rootScreen(tab: NavBarScreenTypes): Screen

    /** Forgets every tab's Cicerone, e.g. when the user signs in or out, so the tabs open afresh. */
    fun clear()
}
