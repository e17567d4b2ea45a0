package rules

import com.github.terrakok.cicerone.Screen
import org.melvorix.rules.api.presentation.models.RuleData
import settings.SettingsScreenFactory

/**
 * The rules feature (rules and web pages): the rules are listed in the settings screen, which both factories open.
 */
class RulesFeature {
    private val settingsScreenFactory = SettingsScreenFactory()
    private val ruleScreenFactory = RuleScreenFactory(settingsScreenFactory)
    private val webScreenFactory = WebScreenFactory(settingsScreenFactory)

    fun ruleScreenFactory(): RuleScreenFactory = ruleScreenFactory

    fun webScreenFactory(): WebScreenFactory = webScreenFactory

    /** The web pages' factory, under the name the promotions use. */
    fun screenFactory(): WebScreenFactory = webScreenFactory

    /** Makes a rules page's screen. */
    class RuleScreenFactory(private val settingsScreenFactory: SettingsScreenFactory) {
        /** The rules [rule] under [titleResID]; the bottom bar stays visible when [showNavBar]. */
        fun ruleScreen(
            rule: RuleData, titleResID: Int, showToolbar: Boolean, showNavBar: Boolean, fromAggregator: Boolean, fromCasino: Boolean,
        ): Screen = settingsScreenFactory.settingsScreen(showNavBar)
    }

    /** Makes a web page's screen. */
    class WebScreenFactory(private val settingsScreenFactory: SettingsScreenFactory) {
        fun webScreen(url: String): Screen = settingsScreenFactory.settingsScreen(false)

        /** A page of the site at [url]. */
        fun siteLinkScreen(url: String): Screen = webScreen(url)
    }
}
