/*
 * Builds the main menu in code: a scroll view around one vertical column that is emptied and
 * refilled each time the menu sections flow emits, with a title row per section followed by an
 * indented, clickable row per entry. A tap goes to open, which sends the security, referral
 * program and bet constructor entries straight to the application's router and passes every other
 * entry to screenOf. The activity's deep link delegate opens the link screen that screenOf
 * returns, if there is one. Row texts come from title, itemTitle and sectionTitle.
 */
package mainmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.navbar.RouterHolder
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.onexcore.configs.MenuItemModel
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import kotlinx.coroutines.launch
import menumodel.MenuItem
import org.example.client.R
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.melvorix.bet_constructor.impl.bets.presentation.BelbeRaScreen
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.AppScreens
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.main_menu.api.domain.models.MenuSectionType
import org.melvorix.referral.impl.presentation.loaddata.ReferralProgramLoadDataFragment
import org.welvavan.app.ApplicationLoader

/**
 * The main menu: the sections that GetMenuSectionsMapScenario builds (the single entries with their
 * section's), a title per section and a row per entry. A row opens its entry's screen as the links
 * do (the activity's DeepLinkDelegate); the security entry opens the phone binding screen, the
 * referral program's its loading screen (a guest's the login), the bet constructor entry the constructor.
 */
class MainMenuFragment : Fragment() {

    /**
     * The graph is looked up through the application on every use, so each use needs the fragment
     * attached to an activity, because requireActivity throws otherwise.
     */
    private val appComponent get() = (requireActivity().application as ApplicationLoader).applicationComponent as AppComponentImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The collector below rebuilds only this column; the scroll view returned at the end just
        // wraps it.
        val rows = LinearLayout(requireContext()).apply { id = R.id.main_menu_sections; orientation = LinearLayout.VERTICAL }
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and starts again with the next view and its own column.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is a complete menu, so the old rows are removed first; without that,
            // two emissions of three sections would show six section titles.
            appComponent.mainMenuComponent.getMenuSectionsMapScenario(isSingleSectionsSeparate = false).collect { sections ->
                rows.removeAllViews()
                sections.forEach { (type, items) ->
                    rows.addView(TextView(requireContext()).apply {
                        // Padding is 24 on three sides and 12 below, so a title sits closer to its
                        // first entry than to the entry before it.
                        text = getString(sectionTitle(type)); setPadding(PADDING, PADDING, PADDING, PADDING / 2)
                        setTextAppearance(android.R.style.TextAppearance_Medium)
                    })
                    items.forEach { item ->
                        rows.addView(TextView(requireContext()).apply {
                            // Entries are indented by twice the padding (48) with 12 above and
                            // below, which sets them apart from their section title.
                            text = title(item); setPadding(PADDING * 2, PADDING / 2, PADDING, PADDING / 2)
                            setOnClickListener { open(item) }
                        })
                    }
                }
            }
        }
        return ScrollView(requireContext()).apply { addView(rows) }
    }

    /**
     * The three special entries must be checked before screenOf. That method's fallback returns
     * null for their models, so without these branches their rows would open nothing.
     */
    private fun open(item: MenuItem) {
        // The cast throws if the fragment is hosted by any other activity.
        val activity = requireActivity() as ApplicationActivity
        if (item.menuItemModel == MenuItemModel.SECURITY) {
            // the phone binding screen: it shows the bound phone (with its change) or binds one
            return (activity.application as RouterHolder).getRouter().navigateTo(appComponent.appScreensProvider().bindPhoneScreen(BIND_PHONE))
        }
        if (item.menuItemModel == MenuItemModel.REFERRAL_PROGRAM) {
            // the user's referral program; a guest is sent to the login
            val router = (activity.application as RouterHolder).getRouter()
            return router.runAuthorized { router.navigateTo(FragmentScreen { ReferralProgramLoadDataFragment() }) }
        }
        if (item.menuItemModel == MenuItemModel.BET_CONSTRUCTOR) {
            return (activity.application as RouterHolder).getRouter().navigateTo(BelbeRaScreen())
        }
        // A null screen skips the let, so rows for entries without a screen stay tappable but do
        // nothing.
        screenOf(item)?.let(activity.mainComponent.deepLinkDelegate()::open)
    }

    /** The link screen of [item]; null for an entry whose screen the app has not (line, live, fast bet, live casino, tournaments, the games' promo and cashback). */
    private fun screenOf(item: MenuItem): AppScreens? = when (item) {
        is MenuItem.Game -> when (val type = item.game.gameType) {
            is OneXGamesTypeCommon.OneXGamesTypeNative -> AppScreens.OneXGamesGame(type.gameType.gameId)
            is OneXGamesTypeCommon.OneXGamesTypeWeb -> AppScreens.OneXGamesGame(type.gameTypeId)
        }
        is MenuItem.Category -> AppScreens.AggregatorVirtual
        else -> when (item.menuItemModel) {
            MenuItemModel.POPULAR -> AppScreens.Popular()
            MenuItemModel.DAY_EXPRESS -> AppScreens.Express(openPopular = false)
            // Opens the cyber section on its real-games page, with isEwc false.
            MenuItemModel.CYBER -> AppScreens.Cyber(CyberGamesPage.Real.id, isEwc = false)
            MenuItemModel.CASINO -> AppScreens.AggregatorScreen(AggregatorTab.MyAggregator())
            MenuItemModel.VIRTUAL -> AppScreens.AggregatorVirtual
            MenuItemModel.ONE_X_GAMES -> AppScreens.OneXGamesMenu
            MenuItemModel.ONE_X_GAMES_FAVORITES -> AppScreens.OneXGamesFavorites
            MenuItemModel.SUPPORT -> AppScreens.Support
            MenuItemModel.NEWS -> AppScreens.PromoGroup()
            MenuItemModel.SETTINGS -> AppScreens.Settings
            else -> null
        }
    }

    /**
     * Games and categories show their own names; only the fixed entries take their title from
     * string resources.
     */
    private fun title(item: MenuItem): String = when (item) {
        is MenuItem.Game -> item.game.gameName
        is MenuItem.Category -> item.category.title
        else -> getString(itemTitle(item.menuItemModel))
    }

    /**
     * The when has no else branch, so adding a MenuItemModel value stops compilation here until
     * that value gets a title.
     */
    private fun itemTitle(model: MenuItemModel): Int = when (model) {
        MenuItemModel.POPULAR -> R.string.main_menu_popular
        MenuItemModel.DAY_EXPRESS -> R.string.main_menu_day_express
        MenuItemModel.LIVE -> R.string.main_menu_live
        MenuItemModel.LINE -> R.string.main_menu_line
        MenuItemModel.FAST_BET -> R.string.main_menu_fast_bet
        MenuItemModel.BET_CONSTRUCTOR -> R.string.main_menu_bet_constructor
        MenuItemModel.CYBER -> R.string.main_menu_cyber
        MenuItemModel.CASINO -> R.string.main_menu_casino
        MenuItemModel.LIVE_CASINO -> R.string.main_menu_live_casino
        MenuItemModel.TOURNAMENTS -> R.string.main_menu_tournaments
        MenuItemModel.VIRTUAL -> R.string.main_menu_virtual
        MenuItemModel.ONE_X_GAMES -> R.string.main_menu_games
        MenuItemModel.ONE_X_GAMES_PROMO -> R.string.main_menu_games_promo
        MenuItemModel.ONE_X_GAMES_CASHBACK -> R.string.main_menu_games_cashback
        MenuItemModel.ONE_X_GAMES_FAVORITES -> R.string.main_menu_games_favorites
        MenuItemModel.SECURITY -> R.string.main_menu_security
        MenuItemModel.SUPPORT -> R.string.main_menu_support
        MenuItemModel.NEWS -> R.string.main_menu_news
        MenuItemModel.SETTINGS -> R.string.main_menu_settings
        MenuItemModel.REFERRAL_PROGRAM -> R.string.main_menu_referral_program
    }

    /**
     * Each single section shares its plain section's title; VIRTUAL has no single variant in this
     * mapping.
     */
    private fun sectionTitle(type: MenuSectionType): Int = when (type) {
        MenuSectionType.TOP, MenuSectionType.SINGLE_TOP -> R.string.main_menu_section_top
        MenuSectionType.SPORTS, MenuSectionType.SINGLE_SPORTS -> R.string.main_menu_section_sports
        MenuSectionType.AGGREGATOR, MenuSectionType.SINGLE_AGGREGATOR -> R.string.main_menu_section_casino
        MenuSectionType.VIRTUAL -> R.string.main_menu_section_virtual
        MenuSectionType.GAMES, MenuSectionType.SINGLE_GAMES -> R.string.main_menu_section_games
        MenuSectionType.OTHER, MenuSectionType.SINGLE_OTHER -> R.string.main_menu_section_other
    }

    companion object {
        /** The screen's key on the router. */
        const val SCREEN_KEY = "main_menu"
        /** The phone binding's type of a first binding from the menu (BindPhoneNumberType.BindPhone's raw type). */
        private const val BIND_PHONE = 0
        /**
         * setPadding takes raw pixels, so these spacings are pixel values and are not scaled by
         * screen density.
         */
        private const val PADDING = 24
    }
}
