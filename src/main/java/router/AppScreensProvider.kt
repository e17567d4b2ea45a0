package router

import com.github.terrakok.cicerone.Screen

/**
 * Builds the app-level screens that feature modules open without depending on the features that
 * own them.
 */
interface AppScreensProvider {

    /** The screen that lists the user's daily tasks. */
    fun getDailyTasksScreen(): Screen

    /** The screen a feature falls back to when a chosen option names no screen of its own. */
    fun defaultScreen(): Screen

    /** The registration screen. */
    fun registrationScreen(): Screen

    /** The settings screen, opened without the bottom bar's flag. */
    fun settingsScreen(): Screen
}
