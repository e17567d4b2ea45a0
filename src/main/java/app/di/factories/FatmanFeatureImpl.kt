/*
 * Implements FatmanFeature by handing out one logger or service per member. Each is built on first
 * read through Kotlin's synchronized lazy and then kept for the life of this object. Most members
 * are built on the analytics dependency; balance, sport and bet use the tracker instead, and
 * aggregatorGames uses a private sink that forwards to the tracker. The class also exposes extra
 * loggers and a deposit logger that are not part of FatmanFeature, so only a FatmanFeatureImpl
 * reference reaches them.
 */
package app.di.factories

import account.AccountLogger
import profile.ProfileLogger
import security.SecurityLogger
import settings.SettingsLogger
import settings.ThemeSettingsLogger
import settings.GesturesSettingsLogger
import org.melvorix.fatmananalytics.api.logger.markets.MarketsSettingsFatmanLogger
import finbet.FinBetLogger
import quickbet.QuickBetLogger
import editcoupon.EditCouponLogger
import email.EmailLogger
import secretquestion.SecretQuestionLogger
import referral.ReferralLogger
import appintroductions.AppIntroductionsLogger
import userinactivity.UserInactivityLogger
import account.UpdateBalanceLogger
import account.UpdatePaymentMethodsLogger
import actions.ActionsService
import aggregator.AggregatorPromoLogger
import aggregator.AggregatorProviderLogger
import aggregator.AggregatorTournamentFatmanLogger
import aggregator.BalanceHistoryService
import aggregator.VipCashbackLogger
import analytics.FatmanScreenLogger
import auth.DraveNorService
import auth.PasswordLogger
import auth.RegistrationLogger
import authlogging.AuthFatmanLogger
import casino.CasinoService
import coupon.CouponService
import couponmakebet.CouponMakeBetLogger
import extra.ExtraService
import fatman.FatmanFeature
import fatmanlogger.FatmanFeatureDependency
import fatmanlogger.GameService
import favoritefatman.FatmanFeatureStateDependency
import feed.FeedLoggerAlt
import games.GamesFatmanLogger
import gamesbonuses.GamesBonusesLogger
import gameslogging.AggregatorGamesFatmanLogger
import history.HistoryAuthorizationsLogger
import history.HistoryLogger
import info.InfoLogger
import language.ChooseLanguageFatmanLogger
import live.LiveService
import luckywheel.LuckyWheelLogger
import mailing.MailingManagementLogger
import mainmenu.MainMenuTopFatmanLogger
import mainmenu.MenuItemsLogger
import menu.MenuService
import myaggregator.MyAggregatorLogger
import notification.NotificationLogger
import onboarding.OnboardingLogger
import onexgames.OneXGamesFatmanLogger
import org.melvorix.analytics.domain.AnalyticsSink
import org.melvorix.analytics.domain.AnalyticsTracker
import personaldata.PersonalDataLogger
import popular.PopularFatmanLogger
import promo.PromoLogger
import promo.PromoService
import push.PushLogger
import rules.RulesService
import screenanalytics.ScreenLogger
import search.SearchLogger
import security.SecurityService
import settings.MakeBetSettingsLogger
import shareapp.ShareAppByQrLogger
import socialmedia.SocialMediaLogger
import specialevent.SpecialEventLogger
import sport.SportService
import statistic.StatisticLogger
import support.SupportLogger
import swipex.SwipexLogger
import tickets.TicketsService
import wallet.WalletService
import widget.WidgetLogger

/**
 * The fatman feature of the app, made once by the app graph: each logger is made once, on the
 * app's event log [analytics] (or, for the plain events, on [analyticsTracker]).
 */
class FatmanFeatureImpl(private val analyticsTracker: AnalyticsTracker, override val analytics: FatmanFeatureDependency) : FatmanFeature {
    /**
     * These three interface members are built on analyticsTracker, unlike the members after them.
     */
    override val balance: FatmanFeatureStateDependency by lazy { FatmanFeatureStateDependency(analyticsTracker) }
    override val sport: SportService by lazy { SportService(analyticsTracker) }
    override val bet: AuthFatmanLogger by lazy { AuthFatmanLogger(analyticsTracker) }
    /**
     * A member's type comes from its initializer, not from its name: betting holds a
     * SecurityService, coupon a GamesFatmanLogger and theme a PopularFatmanLogger. Changing one of
     * these lines changes the object that every caller of that member receives.
     */
    override val betting by lazy { SecurityService(analytics) }
    override val cashout by lazy { GamesBonusesLogger(analytics) }
    override val coupon by lazy { GamesFatmanLogger(analytics) }
    override val deposit by lazy { HistoryAuthorizationsLogger(analytics) }
    override val games by lazy { HistoryLogger(analytics) }
    override val history by lazy { InfoLogger(analytics) }
    override val login by lazy { LuckyWheelLogger(analytics) }
    override val markets by lazy { MailingManagementLogger(analytics) }
    override val notifications by lazy { MainMenuTopFatmanLogger(analytics) }
    override val onboarding by lazy { MakeBetSettingsLogger(analytics) }
    override val profile by lazy { MenuItemsLogger(analytics) }
    override val promo by lazy { MyAggregatorLogger(analytics) }
    override val registration by lazy { NotificationLogger(analytics) }
    override val search by lazy { OnboardingLogger(analytics) }
    override val settings by lazy { OneXGamesFatmanLogger(analytics) }
    override val personalData by lazy { PersonalDataLogger(analytics) }
    override val theme by lazy { PopularFatmanLogger(analytics) }
    override val tournaments by lazy { PromoLogger(analytics) }
    override val updates by lazy { PushLogger(analytics) }
    override val vip by lazy { RegistrationLogger(analytics) }
    override val widgets by lazy { SearchLogger(analytics) }
    override val ads by lazy { ShareAppByQrLogger(analytics) }
    override val statistics by lazy { SpecialEventLogger(analytics) }
    override val swipex by lazy { StatisticLogger(analytics) }
    override val password by lazy { PasswordLogger(analytics) }
    override val account by lazy { SupportLogger(analytics) }
    override val socialMedia by lazy { SocialMediaLogger(analytics) }
    override val messages by lazy { SwipexLogger(analytics) }
    override val accountLogger by lazy { AccountLogger(analytics) }
    override val aggregator by lazy { VipCashbackLogger(analytics) }
    override val security by lazy { WidgetLogger(analytics) }
    override val aggregatorPromo by lazy { AggregatorPromoLogger(analytics) }
    override val aggregatorProvider by lazy { AggregatorProviderLogger(analytics) }
    /**
     * These services, like the loggers, take only the single analytics dependency. None depends on
     * another member, so they can be built in any order of first access.
     */
    override val couponService by lazy { CouponService(analytics) }
    override val draveNor by lazy { DraveNorService(analytics) }
    override val game by lazy { GameService(analytics) }
    override val live by lazy { LiveService(analytics) }
    override val menu by lazy { MenuService(analytics) }
    override val extra by lazy { ExtraService(analytics) }
    override val feed by lazy { FeedLoggerAlt(analytics) }
    override val tickets by lazy { TicketsService(analytics) }
    override val rules by lazy { RulesService(analytics) }
    override val couponMakeBet by lazy { CouponMakeBetLogger(analytics) }
    override val wallet by lazy { WalletService(analytics) }
    override val casino by lazy { CasinoService(analytics) }
    override val promoService by lazy { PromoService(analytics) }
    override val balanceHistory by lazy { BalanceHistoryService(analytics) }
    override val actions by lazy { ActionsService(analytics) }
    override val aggregatorTournament by lazy { AggregatorTournamentFatmanLogger(analytics) }
    override val chooseLanguage by lazy { ChooseLanguageFatmanLogger(analytics) }
    /**
     * Refers to sink, which is declared further down. The lazy defers that read until first
     * access, after the constructor has assigned sink; an eager initializer here would run before
     * sink is set and see it unassigned.
     */
    override val aggregatorGames by lazy { AggregatorGamesFatmanLogger(sink) }

    /** The tracker as the sink that the loggers sending plain events take. */
    private val sink = object : AnalyticsSink {
        // Forwards each plain event and its parameters to the tracker unchanged.
        override fun send(event: String, params: Map<String, String>) = analyticsTracker.trackEvent(event, params)
        // Passes reset() straight to the tracker's clear(), so it acts on the same tracker this
        // class was given.
        override fun reset() = analyticsTracker.clear()
    }
    /**
     * Created together with this object and overrides nothing, so it carries only what the
     * interface itself defines. historyRepository() returns this same instance on every call.
     */
    private val historyRepo = object : historydata.HistoryRepository {}
    override fun historyRepository(): historydata.HistoryRepository = historyRepo

    /** The screen-event logger (events 3069, 3137–3142), on [analytics]. */
    val screenLogger: ScreenLogger by lazy { FatmanScreenLogger(analytics) }

    /** The loggers that FatmanLoggerModule binds and no member of the feature hands on, each on [analytics]. */
    val profileLogger by lazy { ProfileLogger(analytics) }
    /**
     * Not declared in FatmanFeature, so code holding only the interface cannot reach this logger
     * or the ones below it. Each is built at its first read and then kept.
     */
    val securityLogger by lazy { SecurityLogger(analytics) }
    val settingsLogger by lazy { SettingsLogger(analytics) }
    val themeSettingsLogger by lazy { ThemeSettingsLogger(analytics) }
    val gesturesSettingsLogger by lazy { GesturesSettingsLogger(analytics) }
    val marketsSettingsLogger by lazy { MarketsSettingsFatmanLogger(analytics) }
    val finBetLogger by lazy { FinBetLogger(analytics) }
    val quickBetLogger by lazy { QuickBetLogger(analytics) }
    val editCouponLogger by lazy { EditCouponLogger(analytics) }
    val emailLogger by lazy { EmailLogger(analytics) }
    val secretQuestionLogger by lazy { SecretQuestionLogger(analytics) }
    val referralLogger by lazy { ReferralLogger(analytics) }
    val appIntroductionsLogger by lazy { AppIntroductionsLogger(analytics) }
    val userInactivityLogger by lazy { UserInactivityLogger(analytics) }
    /**
     * These two loggers are separate from the accountLogger member above, each with its own
     * instance on the same analytics.
     */
    val updateBalanceLogger by lazy { UpdateBalanceLogger(analytics) }
    val updatePaymentMethodsLogger by lazy { UpdatePaymentMethodsLogger(analytics) }

    /** The logger of deposits started from a screen. */
    val depositLogger: depositfatman.SportService by lazy { depositfatman.SportService(analyticsTracker) }
}
