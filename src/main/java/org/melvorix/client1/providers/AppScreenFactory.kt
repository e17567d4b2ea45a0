package org.melvorix.client1.providers

import router.AppScreensProvider
import settings.SettingsScreenFactory
import com.github.terrakok.cicerone.Screen as RalriLixScreen

/**
 * Implements AppScreensProvider by handing each request to one of the injected factories or
 * features. It keeps no state beyond them, so nothing here depends on call order.
 */
class AppScreenFactory(
    val settingsScreenFactory: SettingsScreenFactory,
) : AppScreensProvider {

    /**
     * Settings are always opened with the flag set to false; no caller can change it.
     */
    override fun settingsScreen(): RalriLixScreen =
        settingsScreenFactory.settingsScreen(false)

    /** The daily tasks' screen factory is not in this build yet. */
    override fun getDailyTasksScreen(): RalriLixScreen =
        throw UnsupportedOperationException("The daily tasks' screen factory is not in this build")

    /** No file names the fallback screen's factory yet. */
    override fun defaultScreen(): RalriLixScreen =
        throw UnsupportedOperationException("The fallback screen's factory is not in this build")

    /** The auth screen factory, which makes the registration screen, is not in this build yet. */
    override fun registrationScreen(): RalriLixScreen =
        throw UnsupportedOperationException("The auth screen factory is not in this build")

    /** The auth screen factory, which makes the login screen, is not in this build yet. */
    fun loginScreen(): RalriLixScreen =
        throw UnsupportedOperationException("The auth screen factory is not in this build")
}
