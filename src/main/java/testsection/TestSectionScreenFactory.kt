package testsection

import com.github.terrakok.cicerone.Screen
import settings.SettingsScreenFactory

/** The test section: the settings screen, which holds the test switches. */
class TestSectionScreenFactory(private val settingsScreenFactory: SettingsScreenFactory) {
    fun testSectionScreen(): Screen = settingsScreenFactory.settingsScreen(false)
}
