package org.melvorix.client1.features.appactivity

import org.melvorix.authenticator.api.domain.models.OperationConfirmation
import org.melvorix.feed.domain.models.IxriTiaScreenType
import org.melvorix.games_section.api.models.OneXGamesPromoType
import org.galtalin.aggregator.api.navigation.AggregatorTab

/**
 * The screen that the launcher activity is asked to open by a launcher shortcut or by the extras
 * of its intent (push, widget, web link); [None] asks for no screen.
 */
sealed class AppScreens {
    data object None : AppScreens()
    data class ShortcutIxriTia(val screenType: IxriTiaScreenType) : AppScreens()
    data object OneXGamesShortcut : AppScreens()
    data object History : AppScreens()
    data class Cyber(val cyberType: Int, val isEwc: Boolean) : AppScreens()

    /** A sports event: the game [gameId] (sub-game [subGameId]) of the sport [sportId]. */
    data class OpenGame(
        val gameId: Long,
        val subGameId: Long,
        val sportId: Long,
        val subSportId: Long,
        val live: Boolean,
    ) : AppScreens()

    data object MassMailing : AppScreens()
    data class WebPage(val url: String) : AppScreens()

    /** The log-in screen; [limitedBlocked] when the account's log-on was limited. */
    data class Authorization(val limitedBlocked: Boolean) : AppScreens()
    data object Settings : AppScreens()

    /** The main (popular) screen; [url] is a page to open on it, empty for none. */
    data class Popular(val url: String = "") : AppScreens()
    data object SupportChat : AppScreens()
    data class GameScreen(
        val gameId: Long,
        val subGameId: Long,
        val sportId: Long,
        val subSportId: Long,
        val live: Boolean,
    ) : AppScreens()
    data object RequestFavoritesWidget : AppScreens()
    data object Favorites : AppScreens()
    data class PaySystems(val deposit: Boolean = true) : AppScreens()
    data class Login(val notificationType: Int) : AppScreens()
    data object Registration : AppScreens()
    data object Bonuses : AppScreens()
    data object PersonalData : AppScreens()
    data object Support : AppScreens()
    data class IxriTiaGroup(val type: IxriTiaScreenType) : AppScreens()
    data class IxriTiaSport(
        val screenType: IxriTiaScreenType,
        val cyberType: Int,
        val discipline: Long,
        val sportIds: Set<Long>,
        val champIds: Set<Long>,
        val isCyber: Boolean,
    ) : AppScreens()
    data class PromoGroup(val groupId: Int = 0) : AppScreens()

    /** The lottery [lotteryId] of the promotions, titled [title]. */
    data class Lottery(val lotteryId: Int, val title: String) : AppScreens()
    data class Express(val openPopular: Boolean) : AppScreens()
    data object MyAccount : AppScreens()
    data class GamesGroup(val groupId: Long, val promoType: OneXGamesPromoType, val gameType: String) : AppScreens()
    data object AggregatorVirtual : AppScreens()
    data class PaySystemRedirection(val url: String) : AppScreens()
    data class AggregatorScreen(val tab: AggregatorTab) : AppScreens()
    data class AggregatorSingleGame(val gameId: Long, val needTransfer: Boolean) : AppScreens()
    data object TvBet : AppScreens()
    data object Toto : AppScreens()
    data class Coupon(val code: String) : AppScreens()
    data class PromoShop(val id: Long) : AppScreens()
    data class PromoWeb(val url: String) : AppScreens()
    data class PromoWebAggregator(val url: String) : AppScreens()
    data object RewardSystem : AppScreens()
    data class Authenticator(val code: String, val type: OperationConfirmation) : AppScreens()
    data class BetResult(val type: Long, val value: Long) : AppScreens()
    data object Results : AppScreens()
    data object Stream : AppScreens()
    data object FastGames : AppScreens()
    data object Search : AppScreens()
    data class CyberChamp(val cyberType: Int, val champId: Long, val sportId: Long) : AppScreens()
    data class CyberGame(val gameId: Long, val sportId: Long, val subSportId: Long, val live: Boolean) : AppScreens()
    data class CyberDiscipline(val sportId: Long, val cyberType: Int) : AppScreens()
    data class CyberTopChamps(val cyberType: Int, val live: Boolean) : AppScreens()
    data class TheInternational(val gameId: Long) : AppScreens()
    data object JackpotToto : AppScreens()
    data object PrivateMessages : AppScreens()
    data class VirtualScreen(val tab: AggregatorTab) : AppScreens()
    data object DailyTasks : AppScreens()
    data class SpecialEventTopChamp(val champId: Int) : AppScreens()

    /** The in-house casino game [gameId] (an OneXGamesType id). */
    data class OneXGamesGame(val gameId: Long) : AppScreens()
    data object OneXGamesMenu : AppScreens()
    data object OneXGamesCashback : AppScreens()
    data object OneXGamesFavorites : AppScreens()
    data object OneXGamesBonuses : AppScreens()
}
