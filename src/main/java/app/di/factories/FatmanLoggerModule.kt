/*
 * Tells Dagger which type serves each logger and service interface. It also builds the
 * FatmanFeatureDependency from collaborators covering logging, user, authorization, profile,
 * resources, time storage and coroutine dispatchers. Most @Binds methods take a parameter whose
 * type is an import alias, so the real key and source types must be read from the import list, not
 * from the parameter names. The @Binds methods create no objects: Dagger routes a request for the
 * return type to whatever it supplies for the parameter type. The companion @Provides method is
 * the one place an object is constructed explicitly, and it consumes the FatmanLogUseCase binding
 * declared above it.
 */
package app.di.factories

import dagger.Binds
import dagger.Module
import dagger.Provides
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import authorization.GetAuthorizationStateUseCase
import resources.ResourceManager
import time.TokenStorage
import coroutines.CoroutineDispatchers
import fatmanlog.FatmanLogUseCase
import org.melvorix.fatmananalytics.impl.data.repository.FatmanRepositoryImpl as FatmanRepository
import fatmanlogger.FatmanFeatureDependency
import analytics.FatmanScreenLogger
import myaggregator.MyAggregatorLogger as MyAggregatorFatmanLoggerImpl
import myaggregator.MyAggregatorLogger
import menu.MenuService as BottomNavigationFatmanLogger
import menu.MenuService
import tickets.TicketsService as CoefTypeFatmanLoggerImpl
import tickets.TicketsService
import live.LiveService as BetFatmanLoggerImpl
import live.LiveService
import mailing.MailingManagementLogger as MailingManagementFatmanLoggerImpl
import mailing.MailingManagementLogger
import language.ChooseLanguageFatmanLogger as ChooseLanguageFatmanLoggerImpl
import language.ChooseLanguageFatmanLogger
import wallet.WalletService as CyberFatmanLoggerImpl
import wallet.WalletService
import auth.DraveNorService as AuthNotifyFatmanLogger
import auth.DraveNorService
import mainmenu.MainMenuTopFatmanLogger as MainMenuTopFatmanLoggerImpl
import mainmenu.MainMenuTopFatmanLogger
import profile.ProfileLogger as ProfileFatmanLoggerImpl
import profile.ProfileLogger
import onboarding.OnboardingLogger as OnboardingFatmanLoggerImpl
import onboarding.OnboardingLogger
import security.SecurityLogger as SecurityFatmanLoggerImpl
import security.SecurityLogger
import socialmedia.SocialMediaLogger as SocialMediaFatmanLogger
import socialmedia.SocialMediaLogger
import extra.ExtraService as CashbackFatmanLoggerImpl
import extra.ExtraService
import specialevent.SpecialEventLogger as SpecialEventFatmanLoggerImpl
import specialevent.SpecialEventLogger
import account.AccountLogger as AccountFatmanLogger
import account.AccountLogger
import history.HistoryAuthorizationsLogger as HistoryAuthorizationsFatmanLoggerImpl
import history.HistoryAuthorizationsLogger
import couponmakebet.CouponMakeBetLogger as CouponMakeBetFatmanLoggerImpl
import couponmakebet.CouponMakeBetLogger
import settings.ThemeSettingsLogger as ThemeSettingsFatmanLoggerImpl
import settings.ThemeSettingsLogger
import finbet.FinBetLogger as FinBetFatmanLoggerImpl
import finbet.FinBetLogger
import auth.RegistrationLogger as RegistrationFatmanLogger
import auth.RegistrationLogger
import screenanalytics.ScreenLogger as MessagesLogger
import onexgames.OneXGamesFatmanLogger as OneXGamesCatCallFatmanLoggerImpl
import onexgames.OneXGamesFatmanLogger
import luckywheel.LuckyWheelLogger as LuckyWheelFatmanLogger
import luckywheel.LuckyWheelLogger
import widget.WidgetLogger as WidgetFatmanLoggerImpl
import widget.WidgetLogger
import userinactivity.UserInactivityLogger as UserInactivityStartTimeLoggerImpl
import userinactivity.UserInactivityLogger
import rules.RulesService as CouponFatmanLoggerImpl
import rules.RulesService
import auth.PasswordLogger as PasswordFatmanLogger
import auth.PasswordLogger
import aggregator.AggregatorProviderLogger as AggregatorProviderFatmanLogger
import aggregator.AggregatorProviderLogger
import promo.PromoLogger as PromoFatmanLoggerImpl
import promo.PromoLogger
import support.SupportLogger as SupportFatmanLoggerLogger
import support.SupportLogger
import aggregator.VipCashbackLogger as VipCashbackFatmanLoggerImpl
import aggregator.VipCashbackLogger
import settings.GesturesSettingsLogger as GesturesSettingsFatmanLoggerImpl
import settings.GesturesSettingsLogger
import notification.NotificationLogger as NotificationFatmanLoggerImpl
import notification.NotificationLogger
import account.UpdateBalanceLogger as UpdateBalanceFatmanLoggerImpl
import account.UpdateBalanceLogger
import aggregator.AggregatorTournamentFatmanLogger as AggregatorTournamentFatmanLoggerImpl
import aggregator.AggregatorTournamentFatmanLogger as AggregatorTournamentLogger
import email.EmailLogger as EmailFatmanLoggerImpl
import email.EmailLogger
import account.UpdatePaymentMethodsLogger as UpdatePaymentMethodsFatmanLoggerImpl
import account.UpdatePaymentMethodsLogger
import history.HistoryLogger as HistoryFatmanLogger
import history.HistoryLogger
import fatmanlog.FatmanLogUseCase as FatmanRepositoryWrapper
import org.melvorix.fatmananalytics.impl.data.repository.FatmanRepositoryImpl
import quickbet.QuickBetLogger as QuickBetFatmanLogger
import quickbet.QuickBetLogger
import aggregator.AggregatorPromoLogger as AggregatorPromoFatmanLogger
import aggregator.AggregatorPromoLogger
import popular.PopularFatmanLogger as PopularFatmanLoggerImpl
import popular.PopularFatmanLogger
import actions.ActionsService as AdsFatmanLogger
import actions.ActionsService
import settings.MakeBetSettingsLogger as MakeBetSettingsFatmanLogger
import settings.MakeBetSettingsLogger
import favoritefatman.FatmanFeatureStateDependency as DepositFatmanLogger
import favoritefatman.FatmanFeatureStateDependency
import sport.SportService as DepositFatmanLoggerAlt
import sport.SportService
import editcoupon.EditCouponLogger as EditCouponFatmanLoggerImpl
import editcoupon.EditCouponLogger
import push.PushLogger as PushFatmanLoggerImpl
import push.PushLogger
import authlogging.AuthFatmanLogger
import authlogging.AuthFatmanLogger as BetService
import search.SearchLogger as SearchFatmanLoggerImpl
import search.SearchLogger
import promo.PromoService as ExpressEventsFatmanLoggerImpl
import promo.PromoService
import info.InfoLogger as InfoFatmanLogger
import info.InfoLogger
import security.SecurityService as FeedFatmanLogger
import security.SecurityService
import gameslogging.AggregatorGamesFatmanLogger as AggregatorGamesFatmanLoggerImpl
import gameslogging.AggregatorGamesFatmanLogger
import coupon.CouponService as AppStartFatmanLogger
import coupon.CouponService
import games.GamesFatmanLogger as GamesFatmanLoggerImpl
import games.GamesFatmanLogger
import settings.SettingsLogger as SettingsFatmanLoggerImpl
import settings.SettingsLogger
import swipex.SwipexLogger as SwipexFatmanLoggerImpl
import swipex.SwipexLogger
import gamesbonuses.GamesBonusesLogger as GamesBonusesFatmanLoggerImpl
import gamesbonuses.GamesBonusesLogger
import org.melvorix.fatmananalytics.api.logger.markets.MarketsSettingsFatmanLogger
import org.melvorix.fatmananalytics.api.logger.markets.MarketsSettingsFatmanLogger as MarketsSettingsFatmanLoggerImpl
import feed.FeedLoggerAlt as FeedFatmanLoggerAlt
import feed.FeedLoggerAlt
import personaldata.PersonalDataLogger as PersonalDataFatmanLoggerImpl
import personaldata.PersonalDataLogger
import secretquestion.SecretQuestionLogger as SecretQuestionFatmanLoggerImpl
import secretquestion.SecretQuestionLogger
import mainmenu.MenuItemsLogger as MenuItemsFatmanLoggerImpl
import mainmenu.MenuItemsLogger
import casino.CasinoService as DepositFatmanLoggerImpl
import casino.CasinoService
import referral.ReferralLogger as ReferralLoggerImpl
import referral.ReferralLogger
import fatmanlogger.GameService as BelbeRaFatmanLoggerImpl
import fatmanlogger.GameService
import shareapp.ShareAppByQrLogger as ShareAppByQrFatmanLoggerImpl
import shareapp.ShareAppByQrLogger
import statistic.StatisticLogger as StatisticFatmanLoggerImpl
import statistic.StatisticLogger
import appintroductions.AppIntroductionsLogger as AppIntroductionsFatmanLoggerImpl
import appintroductions.AppIntroductionsLogger
import org.melvorix.fatmananalytics.impl.logger.FatmanLoggerImpl

@Module
interface FatmanLoggerModule {
    /**
     * The key is what other classes inject; the parameter name only mirrors the alias and plays no
     * part in resolution.
     */
    @Binds
    fun bindMyAggregatorLogger(myAggregatorFatmanLoggerImpl: MyAggregatorFatmanLoggerImpl): MyAggregatorLogger

    @Binds
    fun bindBottomNavigationLogger(bottomNavigationFatmanLogger: BottomNavigationFatmanLogger): MenuService

    /**
     * The parameter type CoefTypeFatmanLoggerImpl is the import alias of tickets.TicketsService,
     * which is the type actually written here.
     */
    @Binds
    fun bindCoefTypeLogger(coefTypeFatmanLoggerImpl: CoefTypeFatmanLoggerImpl): TicketsService

    /**
     * BetFatmanLoggerImpl is the import alias of live.LiveService; go by the import, not the alias
     * name, when tracing this binding.
     */
    @Binds
    fun bindBetLogger(betFatmanLoggerImpl: BetFatmanLoggerImpl): LiveService

    @Binds
    fun bindMailingManagementLogger(mailingManagementFatmanLoggerImpl: MailingManagementFatmanLoggerImpl): MailingManagementLogger

    @Binds
    fun bindChooseLanguageLogger(chooseLanguageFatmanLoggerImpl: ChooseLanguageFatmanLoggerImpl): ChooseLanguageFatmanLogger

    /**
     * CyberFatmanLoggerImpl stands for wallet.WalletService through the import list.
     */
    @Binds
    fun bindCyberLogger(cyberFatmanLoggerImpl: CyberFatmanLoggerImpl): WalletService

    /**
     * AuthNotifyFatmanLogger is the import alias of auth.DraveNorService.
     */
    @Binds
    fun bindAuthNotifyLogger(authNotifyFatmanLogger: AuthNotifyFatmanLogger): DraveNorService

    @Binds
    fun bindMainMenuTopLogger(mainMenuTopFatmanLogger: MainMenuTopFatmanLoggerImpl): MainMenuTopFatmanLogger

    @Binds
    fun bindProfileLogger(profileFatmanLoggerImpl: ProfileFatmanLoggerImpl): ProfileLogger

    @Binds
    fun bindOnboardingLogger(onboardingFatmanLoggerImpl: OnboardingFatmanLoggerImpl): OnboardingLogger

    @Binds
    fun bindSecurityLogger(securityFatmanLoggerImpl: SecurityFatmanLoggerImpl): SecurityLogger

    @Binds
    fun bindSocialMediaLogger(socialMediaFatmanLogger: SocialMediaFatmanLogger): SocialMediaLogger

    /**
     * CashbackFatmanLoggerImpl is the import alias of extra.ExtraService.
     */
    @Binds
    fun bindCashbackLogger(cashbackFatmanLoggerImpl: CashbackFatmanLoggerImpl): ExtraService

    @Binds
    fun bindSpecialEventLogger(specialEventFatmanLoggerImpl: SpecialEventFatmanLoggerImpl): SpecialEventLogger

    @Binds
    fun bindAccountLogger(accountFatmanLogger: AccountFatmanLogger): AccountLogger

    @Binds
    fun bindHistoryAuthorizationsLogger(historyAuthorizationsFatmanLoggerImpl: HistoryAuthorizationsFatmanLoggerImpl): HistoryAuthorizationsLogger

    @Binds
    fun bindCouponMakeBetLogger(couponMakeBetFatmanLoggerImpl: CouponMakeBetFatmanLoggerImpl): CouponMakeBetLogger

    @Binds
    fun bindThemeSettingsLogger(themeSettingsFatmanLoggerImpl: ThemeSettingsFatmanLoggerImpl): ThemeSettingsLogger

    @Binds
    fun bindFinBetLogger(finBetFatmanLoggerImpl: FinBetFatmanLoggerImpl): FinBetLogger

    @Binds
    fun bindRegistrationLogger(registrationFatmanLogger: RegistrationFatmanLogger): RegistrationLogger

    /**
     * Serves screenanalytics.ScreenLogger, imported under the alias MessagesLogger, with
     * analytics.FatmanScreenLogger. A class that injects ScreenLogger gets whatever Dagger
     * supplies for FatmanScreenLogger, so that type needs its own binding or injectable
     * constructor in the graph.
     */
    @Binds
    fun bindMessagesLogger(messagesFatmanLogger: FatmanScreenLogger): MessagesLogger

    @Binds
    fun bindOneXGamesCatCallLogger(oneXGamesCatCallFatmanLoggerImpl: OneXGamesCatCallFatmanLoggerImpl): OneXGamesFatmanLogger

    @Binds
    fun bindLuckyWheelLogger(luckyWheelFatmanLogger: LuckyWheelFatmanLogger): LuckyWheelLogger

    @Binds
    fun bindWidgetLogger(widgetFatmanLoggerImpl: WidgetFatmanLoggerImpl): WidgetLogger

    /**
     * UserInactivityStartTimeLoggerImpl is the import alias of
     * userinactivity.UserInactivityLogger.
     */
    @Binds
    fun bindUserInactivityLogger(userInactivityStartTimeLoggerImpl: UserInactivityStartTimeLoggerImpl): UserInactivityLogger

    /**
     * CouponFatmanLoggerImpl is the import alias of rules.RulesService, not of any coupon type.
     */
    @Binds
    fun bindCouponLogger(couponFatmanLoggerImpl: CouponFatmanLoggerImpl): RulesService

    @Binds
    fun bindPasswordLogger(passwordFatmanLogger: PasswordFatmanLogger): PasswordLogger

    @Binds
    fun bindAggregatorProviderLogger(aggregatorProviderFatmanLogger: AggregatorProviderFatmanLogger): AggregatorProviderLogger

    @Binds
    fun bindPromoLogger(promoFatmanLoggerImpl: PromoFatmanLoggerImpl): PromoLogger

    @Binds
    fun bindSupportLogger(supportFatmanLoggerLogger: SupportFatmanLoggerLogger): SupportLogger

    @Binds
    fun bindVipCashbackLogger(vipCashbackFatmanLoggerImpl: VipCashbackFatmanLoggerImpl): VipCashbackLogger

    @Binds
    fun bindGesturesSettingsLogger(gesturesSettingsFatmanLoggerImpl: GesturesSettingsFatmanLoggerImpl): GesturesSettingsLogger

    @Binds
    fun bindNotificationLogger(notificationFatmanLoggerImpl: NotificationFatmanLoggerImpl): NotificationLogger

    @Binds
    fun bindUpdateBalanceLogger(updateBalanceFatmanLoggerImpl: UpdateBalanceFatmanLoggerImpl): UpdateBalanceLogger

    @Binds
    fun bindAggregatorTournamentLogger(aggregatorTournamentFatmanLoggerImpl: AggregatorTournamentFatmanLoggerImpl): AggregatorTournamentLogger

    @Binds
    fun bindEmailLogger(emailFatmanLoggerImpl: EmailFatmanLoggerImpl): EmailLogger

    @Binds
    fun bindUpdatePaymentMethodsLogger(updatePaymentMethodsFatmanLoggerImpl: UpdatePaymentMethodsFatmanLoggerImpl): UpdatePaymentMethodsLogger

    @Binds
    fun bindHistoryLogger(historyFatmanLogger: HistoryFatmanLogger): HistoryLogger

    /**
     * Serves fatmanlog.FatmanLogUseCase, imported here as FatmanRepositoryWrapper, with the
     * analytics FatmanRepositoryImpl. createFatmanLogger in the companion takes FatmanLogUseCase
     * as its first argument, so the constructed logger depends on this key.
     */
    @Binds
    fun bindFatmanRepository(fatmanRepositoryImpl: FatmanRepositoryImpl): FatmanRepositoryWrapper

    @Binds
    fun bindQuickBetLogger(quickBetFatmanLogger: QuickBetFatmanLogger): QuickBetLogger

    @Binds
    fun bindAggregatorPromoLogger(aggregatorPromoFatmanLogger: AggregatorPromoFatmanLogger): AggregatorPromoLogger

    @Binds
    fun bindPopularLogger(popularFatmanLoggerImpl: PopularFatmanLoggerImpl): PopularFatmanLogger

    /**
     * AdsFatmanLogger is the import alias of actions.ActionsService.
     */
    @Binds
    fun bindAdsLogger(adsFatmanLogger: AdsFatmanLogger): ActionsService

    @Binds
    fun bindMakeBetSettingsLogger(makeBetSettingsFatmanLogger: MakeBetSettingsFatmanLogger): MakeBetSettingsLogger

    /**
     * DepositFatmanLogger, DepositFatmanLoggerAlt and DepositFatmanLoggerImpl alias three
     * different imports: favoritefatman.FatmanFeatureStateDependency, sport.SportService and
     * casino.CasinoService. Despite the shared name, these three bindings have unrelated keys.
     */
    @Binds
    fun bindDepositLogger(depositFatmanLogger: DepositFatmanLogger): FatmanFeatureStateDependency

    @Binds
    fun bindDepositLoggerAlt(depositFatmanLogger: DepositFatmanLoggerAlt): SportService

    @Binds
    fun bindEditCouponLogger(editCouponFatmanLoggerImpl: EditCouponFatmanLoggerImpl): EditCouponLogger

    @Binds
    fun bindPushLogger(pushFatmanLoggerImpl: PushFatmanLoggerImpl): PushLogger

    @Binds
    fun bindAuthLogger(authFatmanLogger: AuthFatmanLogger): BetService

    @Binds
    fun bindSearchLogger(searchFatmanLogger: SearchFatmanLoggerImpl): SearchLogger

    /**
     * ExpressEventsFatmanLoggerImpl is the import alias of promo.PromoService.
     */
    @Binds
    fun bindExpressEventsLogger(expressEventsFatmanLoggerImpl: ExpressEventsFatmanLoggerImpl): PromoService

    @Binds
    fun bindInfoLogger(infoFatmanLogger: InfoFatmanLogger): InfoLogger

    /**
     * FeedFatmanLogger is the import alias of security.SecurityService, not of a feed type; the
     * feed binding is bindFeedLoggerAlt further down.
     */
    @Binds
    fun bindFeedLogger(feedFatmanLogger: FeedFatmanLogger): SecurityService

    @Binds
    fun bindAggregatorGamesLogger(aggregatorGamesFatmanLoggerImpl: AggregatorGamesFatmanLoggerImpl): AggregatorGamesFatmanLogger

    /**
     * AppStartFatmanLogger is the import alias of coupon.CouponService.
     */
    @Binds
    fun bindAppStartLogger(appStartFatmanLogger: AppStartFatmanLogger): CouponService

    @Binds
    fun bindGamesLogger(gamesFatmanLogger: GamesFatmanLoggerImpl): GamesFatmanLogger

    @Binds
    fun bindSettingsLogger(settingsFatmanLoggerImpl: SettingsFatmanLoggerImpl): SettingsLogger

    @Binds
    fun bindSwipexLogger(swipexFatmanLoggerImpl: SwipexFatmanLoggerImpl): SwipexLogger

    @Binds
    fun bindGamesBonusesLogger(gamesBonusesFatmanLoggerImpl: GamesBonusesFatmanLoggerImpl): GamesBonusesLogger

    @Binds
    fun bindMarketsSettingsLogger(marketsSettingsFatmanLoggerImpl: MarketsSettingsFatmanLoggerImpl): MarketsSettingsFatmanLogger

    @Binds
    fun bindFeedLoggerAlt(feedFatmanLogger: FeedFatmanLoggerAlt): FeedLoggerAlt

    @Binds
    fun bindPersonalDataLogger(personalDataFatmanLoggerImpl: PersonalDataFatmanLoggerImpl): PersonalDataLogger

    @Binds
    fun bindFatmanRepositoryImpl(fatmanRepositoryImpl: FatmanRepository): FatmanLogUseCase

    @Binds
    fun bindSecretQuestionLogger(secretQuestionFatmanLoggerImpl: SecretQuestionFatmanLoggerImpl): SecretQuestionLogger

    @Binds
    fun bindMenuItemsLogger(menuItemsFatmanLoggerImpl: MenuItemsFatmanLoggerImpl): MenuItemsLogger

    @Binds
    fun bindDepositLoggerImpl(depositFatmanLogger: DepositFatmanLoggerImpl): CasinoService

    @Binds
    fun bindReferralLogger(referralLogger: ReferralLoggerImpl): ReferralLogger

    /**
     * BelbeRaFatmanLoggerImpl is the import alias of fatmanlogger.GameService.
     */
    @Binds
    fun bindBelbeRaLogger(belbeRaFatmanLoggerImpl: BelbeRaFatmanLoggerImpl): GameService

    @Binds
    fun bindShareAppByQrLogger(shareAppByQrFatmanLoggerImpl: ShareAppByQrFatmanLoggerImpl): ShareAppByQrLogger

    @Binds
    fun bindStatisticLogger(statisticFatmanLoggerImpl: StatisticFatmanLoggerImpl): StatisticLogger

    @Binds
    fun bindAppIntroductionsLogger(appIntroductionsFatmanLoggerImpl: AppIntroductionsFatmanLoggerImpl): AppIntroductionsLogger

    /**
     * The companion holds the module's only explicit construction. Dagger calls its method as a
     * static factory, without an instance of the interface.
     */
    companion object {
        /**
         * Builds FatmanLoggerImpl and exposes it only as FatmanFeatureDependency, so consumers
         * cannot reach FatmanLoggerImpl's own members through this key. The seven arguments are
         * passed positionally, so their order must match FatmanLoggerImpl's constructor. The
         * parameter named getLocalTimeWithDiffUseCase is typed TokenStorage, and Dagger fills it
         * by that type. With no scope annotation, each injection of FatmanFeatureDependency from
         * this module constructs a new FatmanLoggerImpl.
         */
        @Provides
        fun createFatmanLogger(
            fatmanLogUseCase: FatmanLogUseCase,
            userInteractor: UserInteractor,
            getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
            getProfileUseCase: GetProfileUseCase,
            resourceManager: ResourceManager,
            getLocalTimeWithDiffUseCase: TokenStorage,
            coroutineDispatchers: CoroutineDispatchers
        ): FatmanFeatureDependency = FatmanLoggerImpl(
            fatmanLogUseCase,
            userInteractor,
            getAuthorizationStateUseCase,
            getProfileUseCase,
            resourceManager,
            getLocalTimeWithDiffUseCase,
            coroutineDispatchers
        )
    }
}
