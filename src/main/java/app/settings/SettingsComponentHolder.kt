/*
 * Connects the settings fragments to their objects in three steps. factory() returns the shared
 * Factory; its create keeps ten inputs and bundles four more into an AccountFeatures; each inject
 * method then writes into one fragment. The widgets, settings and accordion fragments receive only
 * the router. The tabs fragment receives a view-model provider that closes over the ten kept
 * objects and the bundle. A holder never changes after construction, so every fragment injected by
 * one holder shares the same router and the same provider, while two holders from two create calls
 * share only the objects the caller passed to both.
 */
package app.settings

import dialogs.ActionDialogManager
import activebalance.ChangeActiveBalanceScenario
import addsocial.AddSocialFeature
import appsettings.ApplicationSettingsRepository
import appsettings.KeysRepository
import appupdatedomain.AppUpdateDomainFacade
import appupdatescreen.AppUpdateScreenFacade
import authanalytics.AuthRegAnalytics
import authanalytics.LoginAnalytics
import authenticatorfeature.AuthenticatorFeature
import authhistory.AuthHistoryScreenFactory
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import biometry.BiometryFeature
import captchascenario.LoadCaptchaScenario
import captchausecase.CollectCaptchaUseCase
import changelanguage.ChangeLanguageRepository
import chooselanguage.ChooseLanguageFragmentFactory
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
import countries.CountryInfoRepository
import democonfig.DemoConfigFeature
import existsum.GetExistSumUseCase
import fatman.FatmanFeature
import coroutines.CoroutinesLib
import gamecurrency.CheckGameCurrencyPopUpEnabledScenario
import gamecurrency.GetGameCurrencyPopUpEnabledUseCase
import gamecurrency.SetGameCurrencyPopUpEnabledUseCase
import geo.GetCurrentCountryIdUseCase
import geo.GetGeoIpUseCase
import logging.LogManager
import logoutfeature.LogoutFeature
import mailing.MailingScreenFactory
import makebet.SettingsMakeBetFeature
import mobileservices.MobileServicesFeature
import payment.BlockPaymentNavigator
import navigation.SettingsScreenProvider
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
import pushsettings.PushNotificationSettingsFeature
import pushtoken.ProcessNewPushTokenScenario
import qrauth.QrAuthFeature
import quickbet.QuickBetFeature
import quickwidget.QuickAvailableWidgetFeature
import refreshtoken.GetRefreshTokenUseCase
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import router.AppScreensProvider
import router.NavBarRouter
import router.Router
import security.SecurityFeature
import settingsdata.GetInstallationDateUseCase
import settingsdata.GetQrCodeUseCase
import settingsdata.SetQrCodeUseCase
import shake.ShakeFeature
import shareapp.ShareAppFeature
import shortcuts.ShortCutManager
import snackbar.SnackbarManager
import testsection.TestSectionScreenFactory
import themesettings.ThemeSettingsFeature
import timediff.LocalTimeDiffUseCase
import userauth.LoginUserUseCase
import userauth.LoginUserWithCaptchaUseCase
import userauth.UpdateLogonInfoUseCase
import userauth.UpdateUserPassUseCase
import userauth.UpdateUserProfileInfoScenario
import userdata.UserRepository
import verification.IsPayInBlockScenario
import verification.IsPayOutBlockScenario
import verification.IsVerificationCompleteScenario
import verified.SuccessVerifiedScenario
import com.melvorix.settings.impl.presentation.SettingsFragment
import com.melvorix.settings.impl.presentation.frgments.accordion.SettingsAccordionFragment
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsFragment
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsViewModel
import com.melvorix.settings.impl.presentation.frgments.widgets.SettingsWidgetsFragment

/**
 * The settings graph, kept by hand as a generated component would be: it injects into each
 * settings fragment the members it reads (the tabs screen's view model provider, the others' router);
 * the factory's other inputs have no user in the fragments.
 */
class SettingsComponentHolder private constructor(
    private val router: Router,
    private val userRepository: UserRepository,
    private val getProfileUseCase: GetProfileUseCase,
    private val pushNotificationSettingsFeature: PushNotificationSettingsFeature,
    private val resourceManager: ResourceManager,
    private val coroutinesLib: CoroutinesLib,
    private val themeSettingsFeature: ThemeSettingsFeature,
    private val chooseLanguageFragmentFactory: ChooseLanguageFragmentFactory,
    private val getLanguageUseCase: GetLanguageUseCase,
    private val screenName: String,
    private val account: SettingsTabsViewModel.AccountFeatures,
) : SettingsComponent {

    /**
     * Made once, together with the holder, and handed to every tabs fragment this holder injects.
     * It keeps only references to the constructor's values, so nothing is built until create is
     * called. Replacing it with a per-inject object would give each tabs fragment its own provider
     * without changing what the view models receive.
     */
    private val tabsViewModelProvider = object : SettingsTabsViewModelProvider {
        // Each call builds a new SettingsTabsViewModel, so two tabs fragments, or one fragment
        // asking twice, get separate view models over the same shared objects. coroutinesLib is
        // unwrapped to its coroutineDispatchers inside each call rather than at construction. The
        // constructor is positional, so the eleven arguments must stay in the view model's
        // parameter order.
        override fun create() = SettingsTabsViewModel(router, userRepository, getProfileUseCase,
            pushNotificationSettingsFeature, resourceManager, coroutinesLib.coroutineDispatchers,
            themeSettingsFeature, chooseLanguageFragmentFactory, getLanguageUseCase, screenName, account)
    }

    /**
     * Only the router is written, the very instance the settings and accordion fragments receive.
     * The widgets fragment has no router until this runs.
     */
    override fun injectWidgets(settingsWidgetsFragment: SettingsWidgetsFragment) {
        settingsWidgetsFragment.router = router
    }

    /**
     * Makes the same single assignment as for the widgets fragment. Calling it again on a fragment
     * replaces its router with the same instance.
     */
    override fun injectSettings(settingsFragment: SettingsFragment) {
        settingsFragment.router = router
    }

    /**
     * Gives the tabs fragment the provider instead of a router. The router reaches that screen
     * only inside a view model the provider creates, so no view model exists until someone calls
     * create on the object written here.
     */
    override fun injectTabs(settingsTabsFragment: SettingsTabsFragment) {
        settingsTabsFragment.viewModelProvider = tabsViewModelProvider
    }

    /**
     * Like the widgets and settings fragments, the accordion fragment holds only the router from
     * this holder.
     */
    override fun injectAccordion(settingsAccordionFragment: SettingsAccordionFragment) {
        settingsAccordionFragment.router = router
    }

    /**
     * Is a single object that keeps no state, so every create call, from anywhere, builds an
     * independent holder from its own arguments.
     */
    private object Factory : SettingsComponent.SettingsComponentFactory {
        /**
         * The parameter list follows the interface, and callers pass it positionally. The holder
         * keeps router, userRepository, getProfileUseCase, pushNotificationSettingsFeature,
         * resourceManager, coroutinesLib, themeSettingsFeature, chooseLanguageFragmentFactory,
         * getLanguageUseCase and screenName. A new AccountFeatures holds authHistoryScreenFactory,
         * securityFeature, shareAppFeature and addSocialFeature. The constructor call is
         * positional, so it must keep the constructor's order, in which screenName, the only
         * String, comes tenth.
         */
        override fun create(
            balanceFeature: BalanceFeature,
            actionDialogManager: ActionDialogManager,
            router: Router,
            screenName: String,
            chooseLanguageFragmentFactory: ChooseLanguageFragmentFactory,
            shortCutManager: ShortCutManager,
            settingsScreenProvider: SettingsScreenProvider,
            configRepository: ConfigRepository,
            userInteractor: UserInteractor,
            logManager: LogManager,
            settingsAnalytics: SettingsAnalytics,
            connectionObserver: ConnectionObserver,
            themesAnalytics: ThemesAnalytics,
            isBettingDisabledUseCase: IsBettingDisabledUseCase,
            configInteractor: ConfigInteractor,
            securityAnalytics: SecurityAnalytics,
            getInstallationDateUseCase: GetInstallationDateUseCase,
            blockPaymentNavigator: BlockPaymentNavigator,
            depositAnalytics: DepositAnalytics,
            loginAnalytics: LoginAnalytics,
            appScreensProvider: AppScreensProvider,
            navBarRouter: NavBarRouter,
            changeLanguageRepository: ChangeLanguageRepository,
            quickAvailableWidgetFeature: QuickAvailableWidgetFeature,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            loadCaptchaScenario: LoadCaptchaScenario,
            collectCaptchaUseCase: CollectCaptchaUseCase,
            mailingScreenFactory: MailingScreenFactory,
            personalScreenFactory: PersonalScreenFactory,
            resourceManager: ResourceManager,
            loginUserUseCase: LoginUserUseCase,
            captchaAnalytics: CaptchaAnalytics,
            mobileServicesFeature: MobileServicesFeature,
            isVerificationCompleteScenario: IsVerificationCompleteScenario,
            isPayInBlockScenario: IsPayInBlockScenario,
            isPayOutBlockScenario: IsPayOutBlockScenario,
            getProfileUseCase: GetProfileUseCase,
            getRefreshTokenUseCase: GetRefreshTokenUseCase,
            errorHandler: ErrorHandler,
            applicationSettingsRepository: ApplicationSettingsRepository,
            loginUserWithCaptchaUseCase: LoginUserWithCaptchaUseCase,
            updateUserPassUseCase: UpdateUserPassUseCase,
            getLanguageUseCase: GetLanguageUseCase,
            testSectionScreenFactory: TestSectionScreenFactory,
            tokenRefresher: TokenRefresher,
            requestParamsDataSource: RequestParamsDataSource,
            serviceGenerator: ServiceGenerator,
            userRepository: UserRepository,
            keysRepository: KeysRepository,
            settingsPrefsRepository: SettingsPrefsRepository,
            publicPreferencesWrapper: PublicPreferencesWrapper,
            updateUserProfileInfoScenario: UpdateUserProfileInfoScenario,
            getQrCodeUseCase: GetQrCodeUseCase,
            setQrCodeUseCase: SetQrCodeUseCase,
            countryInfoRepository: CountryInfoRepository,
            updateQrAuthUseCase: UpdateQrAuthUseCase,
            getExistSumUseCase: GetExistSumUseCase,
            getDomainUseCase: GetDomainUseCase,
            proxySettingsFeature: ProxySettingsFeature,
            localTimeDiffUseCase: LocalTimeDiffUseCase,
            updateLogonInfoUseCase: UpdateLogonInfoUseCase,
            isTestBuildUseCase: IsTestBuildUseCase,
            snackbarManager: SnackbarManager,
            appUpdateScreenFacade: AppUpdateScreenFacade,
            processNewPushTokenScenario: ProcessNewPushTokenScenario,
            successVerifiedScenario: SuccessVerifiedScenario,
            appUpdateDomainFacade: AppUpdateDomainFacade,
            confirmationNewPlaceScreenFactory: ConfirmationNewPlaceScreenFactory,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
            profileRepository: ProfileRepository,
            setGameCurrencyPopUpEnabledUseCase: SetGameCurrencyPopUpEnabledUseCase,
            getGameCurrencyPopUpEnabledUseCase: GetGameCurrencyPopUpEnabledUseCase,
            checkGameCurrencyPopUpEnabledScenario: CheckGameCurrencyPopUpEnabledScenario,
            authHistoryScreenFactory: AuthHistoryScreenFactory,
            getGeoIpUseCase: GetGeoIpUseCase,
            changeActiveBalanceScenario: ChangeActiveBalanceScenario,
            userSettingsRepository: UserSettingsRepository,
            authRegAnalytics: AuthRegAnalytics,
            authenticatorFeature: AuthenticatorFeature,
            quickBetFeature: QuickBetFeature,
            themeSettingsFeature: ThemeSettingsFeature,
            shakeFeature: ShakeFeature,
            coroutinesLib: CoroutinesLib,
            qrAuthFeature: QrAuthFeature,
            settingsMakeBetFeature: SettingsMakeBetFeature,
            coefTypeFeature: CoefTypeFeature,
            logoutFeature: LogoutFeature,
            shareAppFeature: ShareAppFeature,
            onboardingSectionsFeature: OnboardingSectionsFeature,
            pushNotificationSettingsFeature: PushNotificationSettingsFeature,
            biometryFeature: BiometryFeature,
            addSocialFeature: AddSocialFeature,
            securityFeature: SecurityFeature,
            pinCodeFeature: PinCodeFeature,
            demoConfigFeature: DemoConfigFeature,
            fatmanFeature: FatmanFeature,
            changeBalanceFeature: ChangeBalanceFeature,
        ): SettingsComponent = SettingsComponentHolder(router, userRepository, getProfileUseCase,
            pushNotificationSettingsFeature, resourceManager, coroutinesLib, themeSettingsFeature,
            chooseLanguageFragmentFactory, getLanguageUseCase, screenName,
            SettingsTabsViewModel.AccountFeatures(authHistoryScreenFactory, securityFeature, shareAppFeature, addSocialFeature))
    }

    /**
     * Returns the same Factory object on every call, so component creation carries no shared
     * mutable state between callers.
     */
    companion object {
        /**
         * Lets Java callers write SettingsComponentHolder.factory() without going through
         * Companion.
         */
        @JvmStatic
        fun factory(): SettingsComponent.SettingsComponentFactory = Factory
    }
}
