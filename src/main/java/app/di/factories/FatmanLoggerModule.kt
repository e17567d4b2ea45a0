package app.di.factories

import dagger.Binds
import dagger.Module
import dagger.Provides
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import authorization.GetAuthorizationStateUseCase
import resources.ResourceManager
import localtime.TokenStorage
import coroutines.CoroutineDispatchers
import fatmanlog.FatmanLogUseCase
import fatmanlog.FatmanRepository
import fatmanlogger.FatmanFeatureDependency
import analytics.FatmanScreenLogger
import myaggregatorimpl.MyAggregatorFatmanLoggerImpl
import myaggregator.MyAggregatorLogger
import bottomnavigationimpl.BottomNavigationFatmanLogger
import bottomnavigation.MenuService
import coeftypeimpl.CoefTypeFatmanLoggerImpl
import coeftype.TicketsService
import betimpl.BetFatmanLoggerImpl
import bet.LiveService
import mailingimpl.MailingManagementFatmanLoggerImpl
import mailing.MailingManagementLogger
import chooselanguageimpl.ChooseLanguageFatmanLoggerImpl
import chooselanguage.ChooseLanguageFatmanLogger
import cyberimpl.CyberFatmanLoggerImpl
import cyber.WalletService
import authimpl.AuthNotifyFatmanLogger
import auth.DraveNorService
import mainmenuimpl.MainMenuTopFatmanLoggerImpl
import mainmenu.MainMenuTopFatmanLogger
import profileimpl.ProfileFatmanLoggerImpl
import profile.ProfileLogger
import onboardingimpl.OnboardingFatmanLoggerImpl
import onboarding.OnboardingLogger
import securityimpl.SecurityFatmanLoggerImpl
import security.SecurityLogger
import socialmediaimpl.SocialMediaFatmanLogger
import socialmedia.SocialMediaLogger
import onexgamesimpl.CashbackFatmanLoggerImpl
import onexgames.ExtraService
import specialeventimpl.SpecialEventFatmanLoggerImpl
import specialevent.SpecialEventLogger
import accountimpl.AccountFatmanLogger
import account.AccountLogger
import historyimpl.HistoryAuthorizationsFatmanLoggerImpl
import history.HistoryAuthorizationsLogger
import couponmakebetimpl.CouponMakeBetFatmanLoggerImpl
import couponmakebet.CouponMakeBetLogger
import settingsimpl.ThemeSettingsFatmanLoggerImpl
import settings.ThemeSettingsLogger
import finbetimpl.FinBetFatmanLoggerImpl
import finbet.FinBetLogger
import authimpl.RegistrationFatmanLogger
import auth.RegistrationLogger
import messages.MessagesLogger
import onexgamesimpl.OneXGamesCatCallFatmanLoggerImpl
import onexgames.OneXGamesFatmanLogger
import luckywheelimpl.LuckyWheelFatmanLogger
import luckywheel.LuckyWheelLogger
import widgetimpl.WidgetFatmanLoggerImpl
import widget.WidgetLogger
import userinactivityimpl.UserInactivityStartTimeLoggerImpl
import userinactivity.UserInactivityLogger
import couponimpl.CouponFatmanLoggerImpl
import coupon.RulesService
import authimpl.PasswordFatmanLogger
import auth.PasswordLogger
import aggregatorimpl.AggregatorProviderFatmanLogger
import aggregator.AggregatorProviderLogger
import promoimpl.PromoFatmanLoggerImpl
import promo.PromoLogger
import supportimpl.SupportFatmanLoggerLogger
import support.SupportLogger
import aggregatorimpl.VipCashbackFatmanLoggerImpl
import aggregator.VipCashbackLogger
import settingsimpl.GesturesSettingsFatmanLoggerImpl
import settings.GesturesSettingsLogger
import notificationimpl.NotificationFatmanLoggerImpl
import notification.NotificationLogger
import accountimpl.UpdateBalanceFatmanLoggerImpl
import account.UpdateBalanceLogger
import aggregatorimpl.AggregatorTournamentFatmanLoggerImpl
import aggregator.AggregatorTournamentLogger
import emailimpl.EmailFatmanLoggerImpl
import email.EmailLogger
import accountimpl.UpdatePaymentMethodsFatmanLoggerImpl
import account.UpdatePaymentMethodsLogger
import historyimpl.HistoryFatmanLogger
import history.HistoryLogger
import fatmanrepository.FatmanRepositoryWrapper
import org.melvorix.fatmananalytics.impl.data.repository.FatmanRepositoryImpl
import quickbetimpl.QuickBetFatmanLogger
import quickbet.QuickBetLogger
import aggregatorimpl.AggregatorPromoFatmanLogger
import aggregator.AggregatorPromoLogger
import popularimpl.PopularFatmanLoggerImpl
import popular.PopularFatmanLogger
import adsimpl.AdsFatmanLogger
import ads.ActionsService
import settingsimpl.MakeBetSettingsFatmanLogger
import settings.MakeBetSettingsLogger
import depositimpl.DepositFatmanLogger
import deposit.FatmanFeatureStateDependency
import sportdepositimpl.DepositFatmanLoggerAlt
import sportdeposit.SportService
import editcouponimpl.EditCouponFatmanLoggerImpl
import editcoupon.EditCouponLogger
import pushimpl.PushFatmanLoggerImpl
import push.PushLogger
import authimpl.AuthFatmanLogger
import auth.BetService
import org.melvorix.fatmananalytics.impl.logger.searchbutton.SearchFatmanLoggerImpl
import search.SearchLogger
import expresseventsimpl.ExpressEventsFatmanLoggerImpl
import expressevents.PromoService
import infoimpl.InfoFatmanLogger
import info.InfoLogger
import feedimpl.FeedFatmanLogger
import feed.SecurityService
import aggregatorimpl.AggregatorGamesFatmanLoggerImpl
import aggregator.AggregatorGamesFatmanLogger
import appstartimpl.AppStartFatmanLogger
import appstart.CouponService
import gamesimpl.GamesFatmanLoggerImpl
import games.GamesFatmanLogger
import settingsimpl.SettingsFatmanLoggerImpl
import settings.SettingsLogger
import swipeximpl.SwipexFatmanLoggerImpl
import swipex.SwipexLogger
import gamesbonusesimpl.GamesBonusesFatmanLoggerImpl
import gamesbonuses.GamesBonusesLogger
import org.melvorix.fatmananalytics.api.logger.markets.MarketsSettingsFatmanLogger
import marketssettingsimpl.MarketsSettingsFatmanLoggerImpl
import feedimpl.FeedFatmanLoggerAlt
import feed.FeedLoggerAlt
import personaldataimpl.PersonalDataFatmanLoggerImpl
import personaldata.PersonalDataLogger
import secretquestionimpl.SecretQuestionFatmanLoggerImpl
import secretquestion.SecretQuestionLogger
import mainmenuimpl.MenuItemsFatmanLoggerImpl
import mainmenu.MenuItemsLogger
import casinodepositimpl.DepositFatmanLoggerImpl
import casinodeposit.CasinoService
import referralimpl.ReferralLoggerImpl
import referral.ReferralLogger
import betconstructorimpl.BelbeRaFatmanLoggerImpl
import belbera.GameService
import shareappimpl.ShareAppByQrFatmanLoggerImpl
import shareapp.ShareAppByQrLogger
import org.melvorix.fatmananalytics.impl.logger.statistics.StatisticFatmanLoggerImpl
import statistic.StatisticLogger
import appintroductionsimpl.AppIntroductionsFatmanLoggerImpl
import appintroductions.AppIntroductionsLogger
import org.melvorix.fatmananalytics.impl.logger.FatmanLoggerImpl

@Module
interface FatmanLoggerModule {
    /**
     * Only the parameter and return types form the binding, and method names are free. Each return
     * type may appear once in the component: binding a second implementation to the same interface
     * is a duplicate binding error at compile time.
     */
    @Binds
    fun bindMyAggregatorLogger(myAggregatorFatmanLoggerImpl: MyAggregatorFatmanLoggerImpl): MyAggregatorLogger

    @Binds
    fun bindBottomNavigationLogger(bottomNavigationFatmanLogger: BottomNavigationFatmanLogger): MenuService

    @Binds
    fun bindCoefTypeLogger(coefTypeFatmanLoggerImpl: CoefTypeFatmanLoggerImpl): TicketsService

    @Binds
    fun bindBetLogger(betFatmanLoggerImpl: BetFatmanLoggerImpl): LiveService

    @Binds
    fun bindMailingManagementLogger(mailingManagementFatmanLoggerImpl: MailingManagementFatmanLoggerImpl): MailingManagementLogger

    @Binds
    fun bindChooseLanguageLogger(chooseLanguageFatmanLoggerImpl: ChooseLanguageFatmanLoggerImpl): ChooseLanguageFatmanLogger

    @Binds
    fun bindCyberLogger(cyberFatmanLoggerImpl: CyberFatmanLoggerImpl): WalletService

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
     * MessagesLogger requests resolve to FatmanScreenLogger, so FatmanScreenLogger must itself be
     * injectable in this component.
     */
    @Binds
    fun bindMessagesLogger(messagesFatmanLogger: FatmanScreenLogger): MessagesLogger

    @Binds
    fun bindOneXGamesCatCallLogger(oneXGamesCatCallFatmanLoggerImpl: OneXGamesCatCallFatmanLoggerImpl): OneXGamesFatmanLogger

    @Binds
    fun bindLuckyWheelLogger(luckyWheelFatmanLogger: LuckyWheelFatmanLogger): LuckyWheelLogger

    @Binds
    fun bindWidgetLogger(widgetFatmanLoggerImpl: WidgetFatmanLoggerImpl): WidgetLogger

    @Binds
    fun bindUserInactivityLogger(userInactivityStartTimeLoggerImpl: UserInactivityStartTimeLoggerImpl): UserInactivityLogger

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
     * Anything that asks for FatmanRepositoryWrapper receives FatmanRepositoryImpl, so
     * FatmanRepositoryImpl's own dependencies must be bound here too.
     */
    @Binds
    fun bindFatmanRepository(fatmanRepositoryImpl: FatmanRepositoryImpl): FatmanRepositoryWrapper

    @Binds
    fun bindQuickBetLogger(quickBetFatmanLogger: QuickBetFatmanLogger): QuickBetLogger

    @Binds
    fun bindAggregatorPromoLogger(aggregatorPromoFatmanLogger: AggregatorPromoFatmanLogger): AggregatorPromoLogger

    @Binds
    fun bindPopularLogger(popularFatmanLoggerImpl: PopularFatmanLoggerImpl): PopularFatmanLogger

    @Binds
    fun bindAdsLogger(adsFatmanLogger: AdsFatmanLogger): ActionsService

    @Binds
    fun bindMakeBetSettingsLogger(makeBetSettingsFatmanLogger: MakeBetSettingsFatmanLogger): MakeBetSettingsLogger

    /**
     * The three deposit loggers in this module are bound to three different types. They are
     * separate keys, so each consumer gets the implementation matching the type it asks for, not
     * one shared instance.
     */
    @Binds
    fun bindDepositLogger(depositFatmanLogger: DepositFatmanLogger): FatmanFeatureStateDependency

    /**
     * Distinct key from the binding above, so DepositFatmanLoggerAlt and DepositFatmanLogger never
     * stand in for each other.
     */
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

    @Binds
    fun bindExpressEventsLogger(expressEventsFatmanLoggerImpl: ExpressEventsFatmanLoggerImpl): PromoService

    @Binds
    fun bindInfoLogger(infoFatmanLogger: InfoFatmanLogger): InfoLogger

    @Binds
    fun bindFeedLogger(feedFatmanLogger: FeedFatmanLogger): SecurityService

    @Binds
    fun bindAggregatorGamesLogger(aggregatorGamesFatmanLoggerImpl: AggregatorGamesFatmanLoggerImpl): AggregatorGamesFatmanLogger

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

    /**
     * This is a chained binding: FatmanLogUseCase resolves to FatmanRepository, which needs its
     * own binding in the component. createFatmanLogger below receives its FatmanLogUseCase through
     * this line.
     */
    @Binds
    fun bindFatmanRepositoryImpl(fatmanRepositoryImpl: FatmanRepository): FatmanLogUseCase

    @Binds
    fun bindSecretQuestionLogger(secretQuestionFatmanLoggerImpl: SecretQuestionFatmanLoggerImpl): SecretQuestionLogger

    @Binds
    fun bindMenuItemsLogger(menuItemsFatmanLoggerImpl: MenuItemsFatmanLoggerImpl): MenuItemsLogger

    /**
     * Third deposit binding, keyed on CasinoService and independent of the two above.
     */
    @Binds
    fun bindDepositLoggerImpl(depositFatmanLogger: DepositFatmanLoggerImpl): CasinoService

    @Binds
    fun bindReferralLogger(referralLogger: ReferralLoggerImpl): ReferralLogger

    @Binds
    fun bindBelbeRaLogger(belbeRaFatmanLoggerImpl: BelbeRaFatmanLoggerImpl): GameService

    @Binds
    fun bindShareAppByQrLogger(shareAppByQrFatmanLoggerImpl: ShareAppByQrFatmanLoggerImpl): ShareAppByQrLogger

    @Binds
    fun bindStatisticLogger(statisticFatmanLoggerImpl: StatisticFatmanLoggerImpl): StatisticLogger

    @Binds
    fun bindAppIntroductionsLogger(appIntroductionsFatmanLoggerImpl: AppIntroductionsFatmanLoggerImpl): AppIntroductionsLogger

    companion object {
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
