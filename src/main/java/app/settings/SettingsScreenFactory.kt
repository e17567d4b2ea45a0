/*
 * Builds the settings screen's dependency component from a fixed set of collaborators that arrive
 * through the constructor. Each collaborator is stored as a read-only property, and nothing in the
 * class changes them after construction. A caller supplies a Router and a screen name to create,
 * which hands every stored dependency, plus those two values, to the factory returned by
 * SettingsComponentHolder.factory(). The SettingsComponent that comes back is the result, so the
 * class holds no per-screen state of its own.
 */
package app.settings

import activebalance.ChangeActiveBalanceScenario
import settingsdata.GetInstallationDateUseCase
import settingsdata.GetQrCodeUseCase
import settingsdata.SetQrCodeUseCase
import appsettings.ApplicationSettingsRepository
import appsettings.KeysRepository
import appupdatescreen.AppUpdateScreenFacade
import appupdatedomain.AppUpdateDomainFacade
import authanalytics.AuthRegAnalytics
import authanalytics.LoginAnalytics
import authenticatorfeature.AuthenticatorFeature
import authhistory.AuthHistoryScreenFactory
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import biometry.BiometryFeature
import captchascenario.LoadCaptchaScenario
import captchausecase.CollectCaptchaUseCase
import coeftype.CoefTypeFeature
import com.melvorix.onexcore.domain.usecase.GetDomainUseCase
import com.melvorix.onexcore.domain.usecase.IsTestBuildUseCase
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.data.repositories.UserSettingsRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.usecases.UpdateQrAuthUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import config.ConfigRepository
import config.ConfigInteractor
import di.ComponentFactory
import coroutines.CoroutinesLib
import countries.CountryInfoRepository
import democonfig.DemoConfigFeature
import dialogs.ActionDialogManager
import existsum.GetExistSumUseCase
import fatman.FatmanFeature
import gamecurrency.CheckGameCurrencyPopUpEnabledScenario
import gamecurrency.GetGameCurrencyPopUpEnabledUseCase
import gamecurrency.SetGameCurrencyPopUpEnabledUseCase
import geo.GetCurrentCountryIdUseCase
import geo.GetGeoIpUseCase
import chooselanguage.ChooseLanguageFragmentFactory
import changelanguage.ChangeLanguageRepository
import logging.LogManager
import userauth.LoginUserUseCase
import userauth.LoginUserWithCaptchaUseCase
import userauth.UpdateLogonInfoUseCase
import userauth.UpdateUserPassUseCase
import userauth.UpdateUserProfileInfoScenario
import logoutfeature.LogoutFeature
import mailing.MailingScreenFactory
import makebet.SettingsMakeBetFeature
import mobileservices.MobileServicesFeature
import network.ServiceGenerator
import newplace.ConfirmationNewPlaceScreenFactory
import onboarding.OnboardingSectionsFeature
import org.melvorix.analytics.domain.scope.CaptchaAnalytics
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.analytics.domain.scope.SecurityAnalytics
import org.melvorix.analytics.domain.scope.SettingsAnalytics
import org.melvorix.analytics.domain.scope.ThemesAnalytics
import org.melvorix.onexlocalization.LanguageUseCase as GetLanguageUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import personal.PersonalScreenFactory
import pincode.PinCodeFeature
import preferences.PublicPreferencesWrapper
import preferences.SettingsPrefsRepository
import proxysettings.ProxySettingsFeature
import pushtoken.ProcessNewPushTokenScenario
import pushsettings.PushNotificationSettingsFeature
import qrauth.QrAuthFeature
import quickbet.QuickBetFeature
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import router.AppScreensProvider
import router.NavBarRouter
import router.Router
import payment.BlockPaymentNavigator
import navigation.SettingsScreenProvider
import security.SecurityFeature
import shake.ShakeFeature
import shareapp.ShareAppFeature
import shortcuts.ShortCutManager
import snackbar.SnackbarManager
import addsocial.AddSocialFeature
import testsection.TestSectionScreenFactory
import themesettings.ThemeSettingsFeature
import timediff.LocalTimeDiffUseCase
import refreshtoken.GetRefreshTokenUseCase
import userdata.UserRepository
import verification.IsPayInBlockScenario
import verification.IsPayOutBlockScenario
import verification.IsVerificationCompleteScenario
import verified.SuccessVerifiedScenario
import quickwidget.QuickAvailableWidgetFeature

/**
 * Implements ComponentFactory and takes every dependency the settings component needs as a public
 * val, so each one must be fully built before this object exists. Each constructor parameter is
 * forwarded by create, so adding a parameter here without also passing it on leaves it unused by
 * the component. Because the vals are public, other code holding this factory can read any of
 * these dependencies directly. Kotlin matches constructor arguments by position unless named
 * arguments are used.
 */
class SettingsScreenFactory(
    val chooseLanguageFragmentFactory: ChooseLanguageFragmentFactory,
    val shortCutManager: ShortCutManager,
    val settingsScreenProvider: SettingsScreenProvider,
    val loginUserWithCaptchaUseCase: LoginUserWithCaptchaUseCase,
    val updateLogonInfoUseCase: UpdateLogonInfoUseCase,
    val configRepository: ConfigRepository,
    val processNewPushTokenScenario: ProcessNewPushTokenScenario,
    val loginUserUseCase: LoginUserUseCase,
    val updateUserProfileInfoScenario: UpdateUserProfileInfoScenario,
    val updateUserPassUseCase: UpdateUserPassUseCase,
    val logoutFeature: LogoutFeature,
    val successVerifiedScenario: SuccessVerifiedScenario,
    val userInteractor: UserInteractor,
    val logManager: LogManager,
    val changeLanguageRepository: ChangeLanguageRepository,
    val settingsAnalytics: SettingsAnalytics,
    val connectionObserver: ConnectionObserver,
    val themesAnalytics: ThemesAnalytics,
    val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    val configInteractor: ConfigInteractor,
    val securityAnalytics: SecurityAnalytics,
    val getInstallationDateUseCase: GetInstallationDateUseCase,
    val blockPaymentNavigator: BlockPaymentNavigator,
    val depositAnalytics: DepositAnalytics,
    val loginAnalytics: LoginAnalytics,
    val appScreensProvider: AppScreensProvider,
    val balanceFeature: BalanceFeature,
    val navBarRouter: NavBarRouter,
    val quickAvailableWidgetFeature: QuickAvailableWidgetFeature,
    val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    val loadCaptchaScenario: LoadCaptchaScenario,
    val collectCaptchaUseCase: CollectCaptchaUseCase,
    val mailingScreenFactory: MailingScreenFactory,
    val resourceManager: ResourceManager,
    val captchaAnalytics: CaptchaAnalytics,
    val mobileServicesFeature: MobileServicesFeature,
    val isVerificationCompleteScenario: IsVerificationCompleteScenario,
    val isPayInBlockScenario: IsPayInBlockScenario,
    val isPayOutBlockScenario: IsPayOutBlockScenario,
    val getProfileUseCase: GetProfileUseCase,
    val getRefreshTokenUseCase: GetRefreshTokenUseCase,
    val errorHandler: ErrorHandler,
    val coroutinesLib: CoroutinesLib,
    val applicationSettingsRepository: ApplicationSettingsRepository,
    val getLanguageUseCase: GetLanguageUseCase,
    val personalScreenFactory: PersonalScreenFactory,
    val qrAuthFeature: QrAuthFeature,
    val coefTypeFeature: CoefTypeFeature,
    val authenticatorFeature: AuthenticatorFeature,
    val settingsMakeBetFeature: SettingsMakeBetFeature,
    val shareAppFeature: ShareAppFeature,
    val pushNotificationSettingsFeature: PushNotificationSettingsFeature,
    val onboardingSectionsFeature: OnboardingSectionsFeature,
    val themeSettingsFeature: ThemeSettingsFeature,
    val shakeFeature: ShakeFeature,
    val quickBetFeature: QuickBetFeature,
    val proxySettingsFeature: ProxySettingsFeature,
    val testSectionScreenFactory: TestSectionScreenFactory,
    val tokenRefresher: TokenRefresher,
    val requestParamsDataSource: RequestParamsDataSource,
    val serviceGenerator: ServiceGenerator,
    val userRepository: UserRepository,
    val keysRepository: KeysRepository,
    val settingsPrefsRepository: SettingsPrefsRepository,
    val publicPreferencesWrapper: PublicPreferencesWrapper,
    val getQrCodeUseCase: GetQrCodeUseCase,
    val setQrCodeUseCase: SetQrCodeUseCase,
    val biometryFeature: BiometryFeature,
    val countryInfoRepository: CountryInfoRepository,
    val updateQrAuthUseCase: UpdateQrAuthUseCase,
    val actionDialogManager: ActionDialogManager,
    val getExistSumUseCase: GetExistSumUseCase,
    val getDomainUseCase: GetDomainUseCase,
    val pinCodeFeature: PinCodeFeature,
    val addSocialFeature: AddSocialFeature,
    val demoConfigFeature: DemoConfigFeature,
    val securityFeature: SecurityFeature,
    val localTimeDiffUseCase: LocalTimeDiffUseCase,
    val isTestBuildUseCase: IsTestBuildUseCase,
    val fatmanFeature: FatmanFeature,
    val snackbarManager: SnackbarManager,
    val appUpdateScreenFacade: AppUpdateScreenFacade,
    val appUpdateDomainFacade: AppUpdateDomainFacade,
    val confirmationNewPlaceScreenFactory: ConfirmationNewPlaceScreenFactory,
    val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    val profileRepository: ProfileRepository,
    val setGameCurrencyPopUpEnabledUseCase: SetGameCurrencyPopUpEnabledUseCase,
    val getGameCurrencyPopUpEnabledUseCase: GetGameCurrencyPopUpEnabledUseCase,
    val checkGameCurrencyPopUpEnabledScenario: CheckGameCurrencyPopUpEnabledScenario,
    val authHistoryScreenFactory: AuthHistoryScreenFactory,
    val getGeoIpUseCase: GetGeoIpUseCase,
    val changeActiveBalanceScenario: ChangeActiveBalanceScenario,
    val userSettingsRepository: UserSettingsRepository,
    val changeBalanceFeature: ChangeBalanceFeature,
    val authRegAnalytics: AuthRegAnalytics
) : ComponentFactory {

    // Takes the two values that vary between calls, the Router and the screen name, and combines
    // them with the stored dependencies to produce a SettingsComponent. The same factory can
    // therefore serve different routers or screen names, such as two callers passing different
    // routers. The screen name is passed on as given, and nothing here checks it or handles an
    // empty value. This method adds no caching of its own; it fetches
    // SettingsComponentHolder.factory() again on every call.
    fun create(router: Router, screenName: String): SettingsComponent {
        // Arguments here are positional, so their order must match the parameter list of the
        // create method on the holder's factory, not the order of this class's constructor. For
        // example, balanceFeature comes first here but appears far down the constructor. When a
        // dependency is added, it has to go at the matching position in both places. If two
        // parameters ever shared a type, a swap between them would still compile but wire the
        // wrong object. Router and screenName sit third and fourth, between actionDialogManager
        // and chooseLanguageFragmentFactory.
        return SettingsComponentHolder.factory().create(
            balanceFeature,
            actionDialogManager,
            router,
            screenName,
            chooseLanguageFragmentFactory,
            shortCutManager,
            settingsScreenProvider,
            configRepository,
            userInteractor,
            logManager,
            settingsAnalytics,
            connectionObserver,
            themesAnalytics,
            isBettingDisabledUseCase,
            configInteractor,
            securityAnalytics,
            getInstallationDateUseCase,
            blockPaymentNavigator,
            depositAnalytics,
            loginAnalytics,
            appScreensProvider,
            navBarRouter,
            changeLanguageRepository,
            quickAvailableWidgetFeature,
            getRemoteConfigUseCase,
            loadCaptchaScenario,
            collectCaptchaUseCase,
            mailingScreenFactory,
            personalScreenFactory,
            resourceManager,
            loginUserUseCase,
            captchaAnalytics,
            mobileServicesFeature,
            isVerificationCompleteScenario,
            isPayInBlockScenario,
            isPayOutBlockScenario,
            getProfileUseCase,
            getRefreshTokenUseCase,
            errorHandler,
            applicationSettingsRepository,
            loginUserWithCaptchaUseCase,
            updateUserPassUseCase,
            getLanguageUseCase,
            testSectionScreenFactory,
            tokenRefresher,
            requestParamsDataSource,
            serviceGenerator,
            userRepository,
            keysRepository,
            settingsPrefsRepository,
            publicPreferencesWrapper,
            updateUserProfileInfoScenario,
            getQrCodeUseCase,
            setQrCodeUseCase,
            countryInfoRepository,
            updateQrAuthUseCase,
            getExistSumUseCase,
            getDomainUseCase,
            proxySettingsFeature,
            localTimeDiffUseCase,
            updateLogonInfoUseCase,
            isTestBuildUseCase,
            snackbarManager,
            appUpdateScreenFacade,
            processNewPushTokenScenario,
            successVerifiedScenario,
            appUpdateDomainFacade,
            confirmationNewPlaceScreenFactory,
            getCurrentCountryIdUseCase,
            profileRepository,
            setGameCurrencyPopUpEnabledUseCase,
            getGameCurrencyPopUpEnabledUseCase,
            checkGameCurrencyPopUpEnabledScenario,
            authHistoryScreenFactory,
            getGeoIpUseCase,
            changeActiveBalanceScenario,
            userSettingsRepository,
            authRegAnalytics,
            authenticatorFeature,
            quickBetFeature,
            themeSettingsFeature,
            shakeFeature,
            coroutinesLib,
            qrAuthFeature,
            settingsMakeBetFeature,
            coefTypeFeature,
            logoutFeature,
            shareAppFeature,
            onboardingSectionsFeature,
            pushNotificationSettingsFeature,
            biometryFeature,
            addSocialFeature,
            securityFeature,
            pinCodeFeature,
            demoConfigFeature,
            fatmanFeature,
            changeBalanceFeature
        )
    }
}
