/*
 * Declares the screens that feature code opens through interfaces rather than through the features
 * that own them. HostScreens holds three of them, and AppScreensProvider adds the rest on top.
 * Each method turns its arguments into a Cicerone Screen, or a NavigationScreen for three of them,
 * and leaves building it to the implementation. Neither interface holds state or needs its calls
 * in any order.
 */
package router

import appscreens.NavigationScreen
import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.data.models.NeutralState
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.onexuser.presentation.NavigationEnum

/**
 * The three screens a host (the casino) opens outside its own pages.
 */
interface HostScreens {

    /** The screen that lists the user's daily tasks. */
    fun getDailyTasksScreen(): Screen

    /** The screen a feature falls back to when a chosen option names no screen of its own. */
    fun defaultScreen(): Screen

    /** The registration screen. */
    fun registrationScreen(): Screen
}

/**
 * Builds the app-level screens that feature modules open without depending on the features that
 * own them.
 */
interface AppScreensProvider : HostScreens {
    /**
     * Four methods take showNavBar: this one, supportMenuScreen, ruleScreen and activityScreen.
     * The interface leaves what the flag does to each implementation.
     */
    fun contactRulesScreen(showNavBar: Boolean): Screen
    fun supportMenuScreen(showNavBar: Boolean): Screen
    fun gamesCategoryScreen(categoryId: Int): Screen
    fun gameScreen(gameId: Long): Screen
    fun gamesListScreen(): Screen
    fun endpointWebScreen(titleResID: Int, endPoint: String): Screen
    fun tournamentScreen(fromGames: Boolean, tournamentTitle: String, tournamentBgName: String, tournamentPrizeName: String): Screen
    fun liveScreen(): Screen
    fun testSectionScreen(): Screen
    fun webPageScreen(url: String): Screen
    fun luckyWheelBonusGameScreen(gameId: Long, bonusId: Long, bonusType: Int, bonusDescription: String, bonusEnabled: Int, count: Long): Screen
    fun bindPhoneScreen(type: Int): Screen
    /**
     * Returns NavigationScreen rather than Screen, as gamesSectionScreen and gameBonusScreen do,
     * so callers get that type directly.
     */
    fun promoTypeScreen(promoTypeId: Int): NavigationScreen
    fun vipCashbackScreen(fromAggregator: Boolean): Screen
    fun gameWithNameScreen(gameId: Long, gameName: String): Screen
    /**
     * gameType is nullable, and it is the only nullable parameter in either interface. An
     * implementation must handle null here.
     */
    fun oneXGameScreen(gameId: Long, gameType: OneXGamesTypeCommon?, gameName: String): Screen
    fun walletScreen(): Screen
    fun settingsScreen(): Screen
    fun authenticatorMenuScreen(): Screen
    fun ruleScreen(ruleId: String, map: Map<String, String>, url: String, titleResID: Int, showNavBar: Boolean, fromAggregator: Boolean): Screen
    fun gameTypeScreen(gameType: OneXGamesType): Screen
    fun gamesSectionScreen(): NavigationScreen
    fun appActivityScreen(): Screen
    fun promoPrizesScreen(bonusesCount: Int, freeSpinsCount: Int): Screen
    fun matchScreen(gameId: Long, sportId: Long, constId: Long, matchName: String, isLive: Boolean): Screen
    fun authScreen(): Screen
    fun sectionScreen(): Screen
    /**
     * Takes the registration step's TemporaryToken together with the country, currency, bonus and
     * promo values in a single call.
     */
    fun registrationEmailConfirmScreen(
        token: TemporaryToken, email: String, promoCode: String, registrationTypeId: Int, countryId: Long,
        countryName: String, currencyName: String, bonusName: String, countryCode: String,
    ): Screen
    fun bonusesScreen(): Screen
    fun registrationTypesScreen(index: Int, registrationTypeIds: List<Int>): Screen
    fun gameBonusScreen(
        gameId: Long, gameName: String, bonusId: Long, bonusType: Int, bonusDescription: String, bonusEnabled: Int, count: Long,
    ): NavigationScreen
    /**
     * Takes ten arguments. Like registrationEmailConfirmScreen, it carries a TemporaryToken, so
     * the confirming screen receives the step's token.
     */
    fun smsConfirmScreen(
        token: TemporaryToken, neutralState: NeutralState, phone: String, confirmType: Int, time: Int, twoFaHashCode: String,
        newPhone: String, isSecondStep: Boolean, countryId: Long, navigationEnum: NavigationEnum,
    ): Screen
    fun favoritesScreen(): Screen
    fun lotteryScreen(lotteryId: Int, title: String): Screen
    fun popularGamesScreen(): Screen
    /**
     * Takes every id as a Long except subcategoryId, which is an Int. Callers must keep the two
     * types apart.
     */
    fun gameLauncherScreen(
        gameId: Long, providerId: Long, needTransfer: Boolean, productId: Long, noLoyalty: Boolean, balanceId: Long, subcategoryId: Int,
    ): Screen
    fun loginScreen(): Screen
    fun gameInfoScreen(gameId: Long): Screen
    fun activityScreen(showNavBar: Boolean): Screen
    fun mainScreen(hideScreen: Boolean): Screen
}
