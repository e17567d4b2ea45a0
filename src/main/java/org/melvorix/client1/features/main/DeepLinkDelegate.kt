package org.melvorix.client1.features.main

import android.content.Intent
import app.bets.navigation.BetScreenNavigator
import app.casino.screens.GameScreenFactory
import com.github.terrakok.cicerone.Screen
import com.melvorix.onexcore.GameType
import com.melvorix.onexuser.domain.user.UserInteractor
import dayexpress.DayExpressScreenFactory
import org.melvorix.sports.di.StatsComponent
import org.melvorix.client1.features.appactivity.AppScreens
import providers.InstanceProvider
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.feed.domain.models.IxriTiaScreenType
import org.melvorix.renbeno.advanced.api.RenbeNoAdvancedScreenParams
import org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostScreen
import router.AppScreen
import router.AppScreensProvider
import router.Router
import results.ResultsScreenFactory
import settings.SettingsScreenFactory

/**
 * Opens on the main activity's router the screen that a launcher shortcut or the extras of an
 * intent name: the main screen (also for the in-house games' menu, shortcut and groups, which it
 * shows), the settings, an in-house game, the games' bonuses and favourites, the favourites, the
 * account (also for the pay systems), a sport game, a cyber game (a LoL game's tables), the LoL tournament, a cyber championship, discipline, section page, top championships or
 * cyber sport's line/live championships, the coupon, the bet history, the casino (and virtual sports) host, TV-Bet, a
 * casino game, the news, a lottery, a web page, the personal data, the call-back, the day express, the private
 * messages, the results, a special event, the daily tasks, the toto jackpot, login and registration (for guests). A screen that only a logged-in user
 * may see is not opened for a guest; a screen the app has not (line/live feeds, toto, chats...) opens nothing.
 */
class DeepLinkDelegate(
    private val router: Router,
    private val userInteractor: UserInteractor,
    private val settingsScreenFactory: SettingsScreenFactory,
    private val betScreenNavigator: InstanceProvider<BetScreenNavigator>,
    private val statsComponent: () -> StatsComponent,
    private val screensProvider: AppScreensProvider,
    private val dayExpressScreenFactory: DayExpressScreenFactory,
    private val resultsScreenFactory: ResultsScreenFactory,
    private val gameComponent: () -> RenbeNoGameComponent,
) {

    /** The screen [intent] names: its shortcut's first, then its extras'; [AppScreens.None] for none. */
    fun screenOf(intent: Intent): AppScreens =
        intent.getShortcutScreen.takeIf { it != AppScreens.None }
            ?: intent.getScreenFromIntent
            ?: AppScreens.None

    /** Makes the main screen the root of the router, closing what it showed. */
    fun openMainScreen() = router.newRootScreen(MainScreen())

    /** Closes the router's current screen; on the main screen, the activity. */
    fun back() = router.exit()

    /** Opens [screen] on top of the main screen; false when it names no screen that can be opened. */
    fun open(screen: AppScreens): Boolean {
        if (screen is AppScreens.Popular) {
            // The main screen is the router's root: going back to it closes what is above.
            router.backTo(null)
            return true
        }
        val target = targetOf(screen) ?: return false
        // A screen shown on the main screen: go back to it, as for the popular screen.
        if (target is MainScreen) return true.also { router.backTo(null) }
        if (target is AppScreen && target.needAuth() && !userInteractor.isAuthorized()) return false
        // an express link that opens the popular screen keeps the main screen under it as the root
        if (screen is AppScreens.Express && screen.openPopular) router.backTo(null)
        router.navigateTo(target)
        return true
    }

    private fun targetOf(screen: AppScreens): Screen? = when (screen) {
        is AppScreens.OneXGamesGame -> GameScreenFactory.createGame(screen.gameId)
        is AppScreens.OneXGamesBonuses -> gamessection.GamesSectionScreensFactory().bonusesScreen(org.melvorix.games_section.api.models.GamesBonusSourceScreen.GAMES)
        is AppScreens.Settings -> settingsScreenFactory.settingsScreen(false)
        is AppScreens.Coupon -> betScreenNavigator.get().getCouponScreen()
        is AppScreens.History -> betScreenNavigator.get().getHistoryScreen()
        is AppScreens.Support -> org.melvorix.callback.impl.presentation.main.CallbackScreen()
        is AppScreens.PersonalData -> org.melvorix.personal.impl.presentation.personal.PersonalDataFragment.Screen()
        is AppScreens.AggregatorScreen -> org.galtalin.aggregator.impl.core.presentation.AggregatorHostScreen(screen.tab)
        is AppScreens.TvBet -> org.galtalin.aggregator.impl.tvbet.presentation.fragments.TvBetJackpotScreen()
        is AppScreens.AggregatorSingleGame -> org.galtalin.aggregator.game.impl.gamessingle.presentation.GameSingleScreen(screen.gameId, screen.needTransfer)
        // all promotions: the news catalogue; a promo group: that banner category's screen
        // registration is for guests: a signed-in user has an account
        is AppScreens.Registration -> if (userInteractor.isAuthorized()) null
            else authscreen.AuthScreenFactory(router).authScreen(org.melvorix.auth.api.presentation.RegistrationScreenParamsBuilder().build(listOf()))
        is AppScreens.PromoGroup -> if (screen.groupId > 0) org.melvorix.promotions.news.impl.presentation.news_catalog_type.NewsCatalogTypeScreen(screen.groupId, "")
            else org.melvorix.promotions.news.impl.presentation.news_catalog.NewsCatalogScreen()
        is AppScreens.Lottery -> screensProvider.lotteryScreen(screen.lotteryId, screen.title)
        // a LoL game: its statistic list with the hero and team tables; the others: the universal game screen
        is AppScreens.CyberGame -> if (screen.sportId == GameType.LeagueOfLegends.sportId && screen.subSportId == GameType.LeagueOfLegends.subSportId)
            statsComponent().lolTablesScreen(screen.gameId)
        else org.melvorix.cyber.game.universal.impl.presentation.CyberUniversalScreen(
            org.melvorix.cyber.game.universal.api.CyberUniversalScreenParams(
                gameId = screen.gameId, live = screen.live, subGameId = screen.gameId, sportId = screen.sportId,
                subSportId = screen.subSportId,
                gameScreenInitialAction = org.melvorix.ui_common.renbeno.game_screen.models.GameScreenInitialAction.NONE,
                synthetics = false, forceVideoPlayback = false, champName = "", champId = 0L,
            ),
        )
        // the LoL tournament's page; none when the activity was recreated (no id)
        is AppScreens.TheInternational -> screen.gameId.takeIf { it != 0L }?.let { statsComponent().lolTournamentScreen(it) }
        is AppScreens.CyberChamp -> statsComponent().champScreen(screen.sportId, screen.champId, CyberGamesPage.byId(screen.cyberType) ?: CyberGamesPage.Real)
        is AppScreens.CyberDiscipline -> statsComponent().champsFeedScreen(screen.sportId, FeedKind.LINE, CyberGamesPage.byId(screen.cyberType) ?: CyberGamesPage.Real)
        // a cyber section's page: the real one's feed of all its disciplines, the virtual one's categories; its top championships
        is AppScreens.Cyber -> CyberGamesPage.byId(screen.cyberType)?.let { statsComponent().cyberPageScreen(it) }
        is AppScreens.CyberTopChamps -> CyberGamesPage.byId(screen.cyberType)?.let { statsComponent().topChampsScreen(it, screen.live) }
        // a cyber sport's line or live: its championships feed; the other sports' feeds aren't in the app
        is AppScreens.IxriTiaSport -> if (!screen.isCyber || screen.discipline == 0L) null
            else statsComponent().champsFeedScreen(screen.discipline, if (screen.screenType == IxriTiaScreenType.LIVE_GROUP) FeedKind.LIVE else FeedKind.LINE)
        is AppScreens.OpenGame -> sportGameScreen(screen.gameId, screen.subGameId, screen.sportId, screen.live)
        is AppScreens.GameScreen -> sportGameScreen(screen.gameId, screen.subGameId, screen.sportId, screen.live)
        is AppScreens.Favorites, is AppScreens.OneXGamesFavorites -> screensProvider.favoritesScreen()
        // the pay systems: the payment block, the account screen with its top-up and withdraw (as BlockPaymentNavigator opens it)
        is AppScreens.MyAccount, is AppScreens.PaySystems -> screensProvider.walletScreen()
        is AppScreens.Bonuses -> screensProvider.bonusesScreen()
        is AppScreens.WebPage -> screen.url.takeIf { it.isNotBlank() }?.let(screensProvider::webPageScreen)
        is AppScreens.PromoWeb -> screen.url.takeIf { it.isNotBlank() }?.let(screensProvider::webPageScreen)
        is AppScreens.PromoWebAggregator -> screen.url.takeIf { it.isNotBlank() }?.let(screensProvider::webPageScreen)
        is AppScreens.PaySystemRedirection -> screen.url.takeIf { it.isNotBlank() }?.let(screensProvider::webPageScreen)
        // logging in is for guests, as registration
        is AppScreens.Login, is AppScreens.Authorization -> if (userInteractor.isAuthorized()) null else screensProvider.loginScreen()
        is AppScreens.AggregatorVirtual -> AggregatorHostScreen(AggregatorTab.MyVirtual())
        is AppScreens.VirtualScreen -> AggregatorHostScreen(screen.tab)
        // the games' menu and lists are shown on the main screen
        is AppScreens.OneXGamesMenu, is AppScreens.OneXGamesShortcut -> screensProvider.gamesSectionScreen()
        is AppScreens.GamesGroup -> screensProvider.gamesCategoryScreen(screen.groupId.toInt())
        is AppScreens.Express -> dayExpressScreenFactory.dayExpressScreen()
        is AppScreens.PrivateMessages -> org.melvorix.messages.presentation.PrivateMessagesScreen()
        is AppScreens.Results -> resultsScreenFactory.resultsScreen()
        // a special event's top championship: the event's page (its live games)
        is AppScreens.SpecialEventTopChamp -> statsComponent().specialEventScreen(screen.champId)
        is AppScreens.DailyTasks -> screensProvider.getDailyTasksScreen()
        is AppScreens.JackpotToto -> org.melvorix.toto_jackpot.impl.presentation.TotoJackpotScreen()
        else -> null
    }

    /** A sport game's screen, as the popular feed opens it; a link without a sub-game names the game itself. */
    private fun sportGameScreen(gameId: Long, subGameId: Long, sportId: Long, live: Boolean): Screen =
        gameComponent().gameScreen(RenbeNoAdvancedScreenParams(gameId, sportId, subGameId.takeIf { it != 0L } ?: gameId, live))
}
