package router

import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The app's base screen: a Cicerone fragment screen that builds its fragment in [createFragment]
 * and tells through [needAuth] whether it may be opened only by a logged-in user.
 */
abstract class AppScreen : FragmentScreen {

    /** True when the screen must not be shown before the user has logged in. */
    abstract fun needAuth(): Boolean
}
