/*
 * Collects the logger and service objects that one FatmanFeature instance carries and hands each
 * to the Dagger graph as its own binding, alongside two preference repositories built from
 * ApiDependency. The interface's @Binds method tells Dagger to satisfy FatmanFeature with
 * FatmanFeatureImpl. Each companion getter then asks Dagger for FatmanFeature and returns one of
 * its properties under the property's declared type. Data therefore flows from the construction of
 * FatmanFeatureImpl, through the FatmanFeature key, to every class that injects one of the
 * returned types. None of the methods carries a scope annotation.
 */
package app.di.factories

import dagger.Binds
import dagger.Module
import dagger.Provides
import fatman.FatmanFeature
import fatmanlogger.FatmanFeatureDependency
import favoritefatman.FatmanFeatureStateDependency
import security.SecurityService
import gamesbonuses.GamesBonusesLogger
import games.GamesFatmanLogger
import history.HistoryAuthorizationsLogger
import history.HistoryLogger
import info.InfoLogger
import luckywheel.LuckyWheelLogger
import mailing.MailingManagementLogger
import mainmenu.MainMenuTopFatmanLogger
import settings.MakeBetSettingsLogger
import mainmenu.MenuItemsLogger
import myaggregator.MyAggregatorLogger
import notification.NotificationLogger
import onboarding.OnboardingLogger
import onexgames.OneXGamesFatmanLogger
import personaldata.PersonalDataLogger
import popular.PopularFatmanLogger
import promo.PromoLogger
import push.PushLogger
import auth.RegistrationLogger
import search.SearchLogger
import shareapp.ShareAppByQrLogger
import specialevent.SpecialEventLogger
import statistic.StatisticLogger
import auth.PasswordLogger
import support.SupportLogger
import socialmedia.SocialMediaLogger
import swipex.SwipexLogger
import account.AccountLogger
import aggregator.VipCashbackLogger
import actions.ActionsService
import widget.WidgetLogger
import gameslogging.AggregatorGamesFatmanLogger
import aggregator.AggregatorPromoLogger
import aggregator.AggregatorProviderLogger
import aggregator.AggregatorTournamentFatmanLogger as AggregatorTournamentLogger
import coupon.CouponService
import authlogging.AuthFatmanLogger as BetService
import auth.DraveNorService
import fatmanlogger.GameService
import live.LiveService
import menu.MenuService
import extra.ExtraService
import feed.FeedLoggerAlt
import language.ChooseLanguageFatmanLogger
import tickets.TicketsService
import rules.RulesService
import couponmakebet.CouponMakeBetLogger
import wallet.WalletService
import sport.SportService
import casino.CasinoService
import promo.PromoService
import preferences.ApiDependency
import prefs.AppPrefsRepository
import prefs.BetPrefsRepository

@Module
interface FatmanFeatureProvider {
    /**
     * @see [FatmanFeatureImpl]
     */
    @Binds
    fun provideFatmanFeature(fatmanFeatureImpl: FatmanFeatureImpl): FatmanFeature

    companion object {
        /**
         * Serves FatmanFeatureDependency from FatmanFeature.analytics. Because the method is
         * unscoped, Dagger calls it on each injection of the type. Whether callers share one
         * object depends on how FatmanFeature is scoped and on what the property returns.
         */
        @Provides
        fun getFatmanFeatureAnalytics(loadFatmanFeature: FatmanFeature): FatmanFeatureDependency =
            loadFatmanFeature.analytics

        /**
         * Dagger matches on the return type, not on the property name: a class that injects
         * FatmanFeatureStateDependency receives FatmanFeature.balance.
         */
        @Provides
        fun getFatmanFeatureBalance(loadFatmanFeature: FatmanFeature): FatmanFeatureStateDependency =
            loadFatmanFeature.balance

        /**
         * Worked case of the same rule: a constructor parameter of type SecurityService is filled
         * with FatmanFeature.betting.
         */
        @Provides
        fun getFatmanFeatureBetting(loadFatmanFeature: FatmanFeature): SecurityService =
            loadFatmanFeature.betting

        @Provides
        fun getFatmanFeatureCashout(loadFatmanFeature: FatmanFeature): GamesBonusesLogger =
            loadFatmanFeature.cashout

        @Provides
        fun getFatmanFeatureCoupon(loadFatmanFeature: FatmanFeature): GamesFatmanLogger =
            loadFatmanFeature.coupon

        @Provides
        fun getFatmanFeatureDeposit(loadFatmanFeature: FatmanFeature): HistoryAuthorizationsLogger =
            loadFatmanFeature.deposit

        @Provides
        fun getFatmanFeatureGames(loadFatmanFeature: FatmanFeature): HistoryLogger =
            loadFatmanFeature.games

        @Provides
        fun getFatmanFeatureHistory(loadFatmanFeature: FatmanFeature): InfoLogger =
            loadFatmanFeature.history

        @Provides
        fun getFatmanFeatureLogin(loadFatmanFeature: FatmanFeature): LuckyWheelLogger =
            loadFatmanFeature.login

        @Provides
        fun getFatmanFeatureMarkets(loadFatmanFeature: FatmanFeature): MailingManagementLogger =
            loadFatmanFeature.markets

        @Provides
        fun getFatmanFeatureNotifications(loadFatmanFeature: FatmanFeature): MainMenuTopFatmanLogger =
            loadFatmanFeature.notifications

        @Provides
        fun getFatmanFeatureOnboarding(loadFatmanFeature: FatmanFeature): MakeBetSettingsLogger =
            loadFatmanFeature.onboarding

        @Provides
        fun getFatmanFeatureProfile(loadFatmanFeature: FatmanFeature): MenuItemsLogger =
            loadFatmanFeature.profile

        @Provides
        fun getFatmanFeaturePromo(loadFatmanFeature: FatmanFeature): MyAggregatorLogger =
            loadFatmanFeature.promo

        @Provides
        fun getFatmanFeatureRegistration(loadFatmanFeature: FatmanFeature): NotificationLogger =
            loadFatmanFeature.registration

        /**
         * This is the one getter whose parameter is named fatmanFeature rather than
         * loadFatmanFeature. The name has no effect, because Dagger resolves the argument by its
         * type alone.
         */
        @Provides
        fun getFatmanFeatureSearch(fatmanFeature: FatmanFeature): OnboardingLogger =
            fatmanFeature.search

        @Provides
        fun getFatmanFeatureSettings(loadFatmanFeature: FatmanFeature): OneXGamesFatmanLogger =
            loadFatmanFeature.settings

        @Provides
        fun getFatmanFeaturePersonalData(loadFatmanFeature: FatmanFeature): PersonalDataLogger =
            loadFatmanFeature.personalData

        @Provides
        fun getFatmanFeatureTheme(loadFatmanFeature: FatmanFeature): PopularFatmanLogger =
            loadFatmanFeature.theme

        @Provides
        fun getFatmanFeatureTournaments(loadFatmanFeature: FatmanFeature): PromoLogger =
            loadFatmanFeature.tournaments

        @Provides
        fun getFatmanFeatureUpdates(loadFatmanFeature: FatmanFeature): PushLogger =
            loadFatmanFeature.updates

        @Provides
        fun getFatmanFeatureVip(loadFatmanFeature: FatmanFeature): RegistrationLogger =
            loadFatmanFeature.vip

        @Provides
        fun getFatmanFeatureWidgets(loadFatmanFeature: FatmanFeature): SearchLogger =
            loadFatmanFeature.widgets

        @Provides
        fun getFatmanFeatureAds(loadFatmanFeature: FatmanFeature): ShareAppByQrLogger =
            loadFatmanFeature.ads

        @Provides
        fun getFatmanFeatureStatistics(loadFatmanFeature: FatmanFeature): SpecialEventLogger =
            loadFatmanFeature.statistics

        @Provides
        fun getFatmanFeatureSwipex(loadFatmanFeature: FatmanFeature): StatisticLogger =
            loadFatmanFeature.swipex

        @Provides
        fun getFatmanFeaturePassword(loadFatmanFeature: FatmanFeature): PasswordLogger =
            loadFatmanFeature.password

        /**
         * Supplies SupportLogger from FatmanFeature.account. The AccountLogger key is served
         * separately, by getFatmanFeatureAccountLogger from the accountLogger property.
         */
        @Provides
        fun getFatmanFeatureAccount(loadFatmanFeature: FatmanFeature): SupportLogger =
            loadFatmanFeature.account

        @Provides
        fun getFatmanFeatureSocialMedia(loadFatmanFeature: FatmanFeature): SocialMediaLogger =
            loadFatmanFeature.socialMedia

        @Provides
        fun getFatmanFeatureMessages(loadFatmanFeature: FatmanFeature): SwipexLogger =
            loadFatmanFeature.messages

        @Provides
        fun getFatmanFeatureAccountLogger(loadFatmanFeature: FatmanFeature): AccountLogger =
            loadFatmanFeature.accountLogger

        @Provides
        fun getFatmanFeatureAggregator(loadFatmanFeature: FatmanFeature): VipCashbackLogger =
            loadFatmanFeature.aggregator

        @Provides
        fun getFatmanFeatureActions(loadFatmanFeature: FatmanFeature): ActionsService =
            loadFatmanFeature.actions

        @Provides
        fun getFatmanFeatureSecurity(loadFatmanFeature: FatmanFeature): WidgetLogger =
            loadFatmanFeature.security

        @Provides
        fun getFatmanFeatureAggregatorGames(loadFatmanFeature: FatmanFeature): AggregatorGamesFatmanLogger =
            loadFatmanFeature.aggregatorGames

        @Provides
        fun getFatmanFeatureAggregatorPromo(loadFatmanFeature: FatmanFeature): AggregatorPromoLogger =
            loadFatmanFeature.aggregatorPromo

        @Provides
        fun getFatmanFeatureAggregatorProvider(loadFatmanFeature: FatmanFeature): AggregatorProviderLogger =
            loadFatmanFeature.aggregatorProvider

        /**
         * AggregatorTournamentLogger is this file's import alias for
         * aggregator.AggregatorTournamentFatmanLogger, so the key Dagger registers is that class,
         * filled from FatmanFeature.aggregatorTournament.
         */
        @Provides
        fun getFatmanFeatureAggregatorTournament(loadFatmanFeature: FatmanFeature): AggregatorTournamentLogger =
            loadFatmanFeature.aggregatorTournament

        /**
         * Builds AppPrefsRepository directly from the ApiDependency key instead of reading
         * FatmanFeature, so it does not depend on FatmanFeatureImpl. With no scope annotation,
         * Dagger constructs a new repository on every injection.
         */
        @Provides
        fun provideBetPrefsRepository(prefs: ApiDependency): AppPrefsRepository {
            return AppPrefsRepository(prefs)
        }

        /**
         * Builds BetPrefsRepository from ApiDependency in the same way as the method above,
         * passing it as the only constructor argument. Like that method, it is independent of
         * FatmanFeature and constructs a fresh object per injection.
         */
        @Provides
        fun provideAppPrefsRepository(prefs: ApiDependency): BetPrefsRepository {
            return BetPrefsRepository(prefs)
        }

        /**
         * CouponService comes from FatmanFeature.couponService. Each remaining getter in the
         * companion follows the same one-property pattern with its own return-type key.
         */
        @Provides
        fun getFatmanFeatureCouponService(loadFatmanFeature: FatmanFeature): CouponService =
            loadFatmanFeature.couponService

        /**
         * BetService is the import alias for authlogging.AuthFatmanLogger, so this registers a
         * provider for AuthFatmanLogger whose value is FatmanFeature.bet.
         */
        @Provides
        fun getFatmanFeatureBet(loadFatmanFeature: FatmanFeature): BetService =
            loadFatmanFeature.bet

        @Provides
        fun getFatmanFeatureDraveNor(loadFatmanFeature: FatmanFeature): DraveNorService =
            loadFatmanFeature.draveNor

        @Provides
        fun getFatmanFeatureGame(loadFatmanFeature: FatmanFeature): GameService =
            loadFatmanFeature.game

        @Provides
        fun getFatmanFeatureLive(loadFatmanFeature: FatmanFeature): LiveService =
            loadFatmanFeature.live

        @Provides
        fun getFatmanFeatureMenu(loadFatmanFeature: FatmanFeature): MenuService =
            loadFatmanFeature.menu

        @Provides
        fun getFatmanFeatureExtra(loadFatmanFeature: FatmanFeature): ExtraService =
            loadFatmanFeature.extra

        /**
         * FeedLoggerAlt appears only on this getter in this module, so FatmanFeature.feed is the
         * sole source of that type here.
         */
        @Provides
        fun getFatmanFeatureFeed(loadFatmanFeature: FatmanFeature): FeedLoggerAlt =
            loadFatmanFeature.feed

        @Provides
        fun getFatmanFeatureChooseLanguage(loadFatmanFeature: FatmanFeature): ChooseLanguageFatmanLogger =
            loadFatmanFeature.chooseLanguage

        @Provides
        fun getFatmanFeatureTickets(loadFatmanFeature: FatmanFeature): TicketsService =
            loadFatmanFeature.tickets

        @Provides
        fun getFatmanFeatureRules(loadFatmanFeature: FatmanFeature): RulesService =
            loadFatmanFeature.rules

        @Provides
        fun getFatmanFeatureCouponMakeBet(loadFatmanFeature: FatmanFeature): CouponMakeBetLogger =
            loadFatmanFeature.couponMakeBet

        @Provides
        fun getFatmanFeatureWallet(loadFatmanFeature: FatmanFeature): WalletService =
            loadFatmanFeature.wallet

        @Provides
        fun getFatmanFeatureSport(loadFatmanFeature: FatmanFeature): SportService =
            loadFatmanFeature.sport

        @Provides
        fun getFatmanFeatureCasino(loadFatmanFeature: FatmanFeature): CasinoService =
            loadFatmanFeature.casino

        @Provides
        fun getFatmanFeaturePromoService(loadFatmanFeature: FatmanFeature): PromoService =
            loadFatmanFeature.promoService

        /**
         * The return type is written fully qualified as aggregator.BalanceHistoryService, which
         * resolves to the same class an import would; the value is FatmanFeature.balanceHistory.
         */
        @Provides
        fun getFatmanFeatureBalanceHistory(loadFatmanFeature: FatmanFeature): aggregator.BalanceHistoryService =
            loadFatmanFeature.balanceHistory
    }
}
