package authenticatorfeature

import com.github.terrakok.cicerone.Screen
import org.melvorix.authenticator.api.navigation.AuthenticatorNavigationEnum
import org.melvorix.client1.features.main.MainScreen
import settings.SettingsScreenFactory

/** The authenticator feature: its pages live in the settings screen; its main screen is the app's main page. */
class AuthenticatorFeature(settingsScreenFactory: SettingsScreenFactory) {
    private val factory = AuthenticatorScreenFactory(settingsScreenFactory)

    fun authenticatorScreenFactory(): AuthenticatorScreenFactory = factory

    /** Makes the authenticator's screens. */
    class AuthenticatorScreenFactory(private val settingsScreenFactory: SettingsScreenFactory) {
        fun authenticatorScreen(page: AuthenticatorNavigationEnum): Screen = settingsScreenFactory.settingsScreen(false)

        fun mainScreen(hideScreen: Boolean): Screen = MainScreen()
    }
}
