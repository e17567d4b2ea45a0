package settings

import androidx.fragment.app.FragmentFactory
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import router.AppScreen

/** Makes the settings screen that the app's screens provider opens. */
class SettingsScreenFactory {
    /** The settings screen; [showNavBar] tells whether the bottom bar stays visible on it. */
    fun settingsScreen(showNavBar: Boolean): AppScreen = SettingsScreen(showNavBar)

    private class SettingsScreen(private val showNavBar: Boolean) : AppScreen() {
        override fun createFragment(factory: FragmentFactory) = MainSettingsFragment.newInstance(showNavBar)

        override fun needAuth(): Boolean = false
    }
}
