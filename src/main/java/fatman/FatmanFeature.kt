package fatman

import authlogging.AuthFatmanLogger
import favoritefatman.FatmanFeatureStateDependency
import fatmanlogger.FatmanFeatureDependency
import sport.SportService

/**
 * The feature of the fatman event log (the app's own log of user actions, each sent as a numeric
 * event id with its screen name): features receive it to get the loggers of their screens.
 *
 * `app.di.factories.FatmanFeatureProvider` reads one property per logger; those whose types are
 * in the program are here.
 */
interface FatmanFeature {
    /** The event log itself: an event id with its screen and extra information. */
    val analytics: FatmanFeatureDependency

    /** The logger of the favourites screen's tabs. */
    val balance: FatmanFeatureStateDependency

    /** The logger of the balance dialog. */
    val sport: SportService

    /** The logger of the logout dialog's result. */
    val bet: AuthFatmanLogger

    /** The log's history, which the edit-event screen takes. */
    fun historyRepository(): historydata.HistoryRepository

    /** The fatman log of the feed screens. */
    val betting: security.SecurityService

    /** The fatman log of the games' bonuses. */
    val cashout: gamesbonuses.GamesBonusesLogger

    /** The fatman log of the games screens. */
    val coupon: games.GamesFatmanLogger

    /** The fatman log of the authorizations history. */
    val deposit: history.HistoryAuthorizationsLogger

    /** The fatman log of the bet history. */
    val games: history.HistoryLogger

    /** The fatman log of the info screens. */
    val history: info.InfoLogger

    /** The fatman log of the lucky wheel. */
    val login: luckywheel.LuckyWheelLogger

    /** The fatman log of the mailing settings. */
    val markets: mailing.MailingManagementLogger

    /** The fatman log of the main menu's top section. */
    val notifications: mainmenu.MainMenuTopFatmanLogger

    /** The fatman log of the make-bet settings. */
    val onboarding: settings.MakeBetSettingsLogger

    /** The fatman log of the main menu's items. */
    val profile: mainmenu.MenuItemsLogger

    /** The fatman log of the user's own casino screen. */
    val promo: myaggregator.MyAggregatorLogger

    /** The fatman log of the notification settings. */
    val registration: notification.NotificationLogger

    /** The fatman log of the onboarding. */
    val search: onboarding.OnboardingLogger

    /** The fatman log of the in-house games' categories. */
    val settings: onexgames.OneXGamesFatmanLogger

    /** The fatman log of the personal data screen. */
    val personalData: personaldata.PersonalDataLogger

    /** The fatman log of the popular screen. */
    val theme: popular.PopularFatmanLogger

    /** The fatman log of the promo screens. */
    val tournaments: promo.PromoLogger

    /** The fatman log of push notifications. */
    val updates: push.PushLogger

    /** The fatman log of the registration. */
    val vip: auth.RegistrationLogger

    /** The fatman log of the search. */
    val widgets: search.SearchLogger

    /** The fatman log of sharing the app by QR code. */
    val ads: shareapp.ShareAppByQrLogger

    /** The fatman log of the special event screens. */
    val statistics: specialevent.SpecialEventLogger

    /** The fatman log of the statistic screens. */
    val swipex: statistic.StatisticLogger

    /** The fatman log of the password screens. */
    val password: auth.PasswordLogger

    /** The fatman log of the support screens. */
    val account: support.SupportLogger

    /** The fatman log of the social media links. */
    val socialMedia: socialmedia.SocialMediaLogger

    /** The fatman log of the swipex screen. */
    val messages: swipex.SwipexLogger

    /** The fatman log of the account screen. */
    val accountLogger: account.AccountLogger

    /** The fatman log of the VIP cashback. */
    val aggregator: aggregator.VipCashbackLogger

    /** The fatman log of the app's widgets. */
    val security: widget.WidgetLogger

    /** The fatman log of the casino's promo screens. */
    val aggregatorPromo: aggregator.AggregatorPromoLogger

    /** The fatman log of the casino's providers. */
    val aggregatorProvider: aggregator.AggregatorProviderLogger

    /** The fatman log of the app's start. */
    val couponService: coupon.CouponService

    /** The fatman log of the authorization notices. */
    val draveNor: auth.DraveNorService

    /** The fatman log of the BelbeRa game screen. */
    val game: fatmanlogger.GameService

    /** The fatman log of the bets made. */
    val live: live.LiveService

    /** The fatman log of the bottom navigation. */
    val menu: menu.MenuService

    /** The fatman log of the cashback. */
    val extra: extra.ExtraService

    /** The fatman log of the feed's lists. */
    val feed: feed.FeedLoggerAlt

    /** The fatman log of the coefficient type choice. */
    val tickets: tickets.TicketsService

    /** The fatman log of the coupon. */
    val rules: rules.RulesService

    /** The fatman log of the coupon's make-bet screen. */
    val couponMakeBet: couponmakebet.CouponMakeBetLogger

    /** The fatman log of the cyber sports screens. */
    val wallet: wallet.WalletService

    /** The fatman log of deposits started from the casino. */
    val casino: casino.CasinoService

    /** The fatman log of the express events. */
    val promoService: promo.PromoService

    /** The fatman log of the balance history. */
    val balanceHistory: aggregator.BalanceHistoryService

    /** The fatman log of the ads. */
    val actions: actions.ActionsService

    /** The fatman log of the casino's tournaments. */
    val aggregatorTournament: aggregator.AggregatorTournamentFatmanLogger

    /** The fatman log of the choice of the app's language. */
    val chooseLanguage: language.ChooseLanguageFatmanLogger

    /** The casino's game-card log. */
    val aggregatorGames: gameslogging.AggregatorGamesFatmanLogger
}
