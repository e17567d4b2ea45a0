package webrules

import com.github.terrakok.cicerone.Screen
import settings.SettingsScreenFactory

/** The rules shown from a back-end end point: they are listed in the settings screen. */
class WebRulesFeature(settingsScreenFactory: SettingsScreenFactory) {
    private val factory = WebRulesScreenFactory(settingsScreenFactory)

    fun webRulesScreenFactory(): WebRulesScreenFactory = factory

    /** Makes the web rules screen. */
    class WebRulesScreenFactory(private val settingsScreenFactory: SettingsScreenFactory) {
        fun webRulesScreen(titleResID: Int, endPoint: String): Screen = settingsScreenFactory.settingsScreen(false)
    }
}
