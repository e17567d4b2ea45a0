package rules

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.melvorix.rules.api.presentation.models.RuleData
import router.AppScreen
import settings.SettingsScreenFactory

/**
 * The rules feature (rules and web pages): a page at an address opens in a web view; rules known only by their
 * id are listed in the settings screen.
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
        /**
         * The rules [rule] under [titleResID]: the page at its address when it has one, else the settings screen that
         * lists the rules; the bottom bar stays visible there when [showNavBar].
         */
        fun ruleScreen(
            rule: RuleData, titleResID: Int, showToolbar: Boolean, showNavBar: Boolean, fromAggregator: Boolean, fromCasino: Boolean,
        ): Screen = if (rule.url.isNotEmpty()) WebPageScreen(rule.url) else settingsScreenFactory.settingsScreen(showNavBar)
    }

    /** Makes a web page's screen. */
    class WebScreenFactory(private val settingsScreenFactory: SettingsScreenFactory) {
        /** The page at [url], in a web view. */
        fun webScreen(url: String): Screen = WebPageScreen(url)

        /** A page of the site at [url]. */
        fun siteLinkScreen(url: String): Screen = webScreen(url)
    }
}

/** The page at [url] shown in a web view; a guest may open it. */
class WebPageScreen(val url: String) : AppScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment = AggregatorHostFragment.GameWebFragment.newInstance(url)

    override fun needAuth(): Boolean = false
}
