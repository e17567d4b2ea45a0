/*
 * Builds the view models for the phone screens: binding a number, changing it, entering the SMS
 * code and sending the confirmation SMS. It also fills those screens' fragments with members. Each
 * view-model method takes a SavedStateHandle and a screen type or operation, and wraps every
 * dependency in a provider lambda. It then hands these to that screen's factory and returns a new
 * view model on each call. Lazy fields hold one instance per component, shared by all the screens
 * made here: the dispatchers, the resource manager, the snackbar and dialog managers, the SMS
 * limit store and both scenarios. Callers reach the component through of(context).
 */
package org.melvorix.client1.di.user

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.navbar.RouterHolder
import auth.AuthService
import balance.BalanceInteractor
import binding.SmsLimitUseCase
import com.melvorix.security.impl.domain.phone.BindPhoneScenario
import com.melvorix.security.impl.domain.phone.BindPhoneUseCase
import com.melvorix.security.impl.domain.phone.SendSmsCodeUseCase
import com.melvorix.security.impl.presentation.phone.confirm.send.SendConfirmationSMSFragment
import com.melvorix.security.impl.presentation.phone.confirm.send.SendConfirmationSMSFragmentMembersInjector
import com.melvorix.security.impl.presentation.phone.confirm.send.SendConfirmationSMSViewModel
import com.melvorix.security.impl.presentation.phone.confirm.send.SendConfirmationSMSViewModelFactory
import org.melvorix.security.api.presentation.models.SendConfirmationSMSType
import com.melvorix.security.impl.domain.phone.CheckCurrentGeoIsAllowedCountryScenario
import com.melvorix.security.impl.domain.phone.PhoneRepository
import com.melvorix.security.impl.presentation.phone.change.ChangePhoneNumberViewModel
import com.melvorix.security.impl.presentation.phone.change.ChangePhoneNumberViewModel_Factory
import org.melvorix.security.api.presentation.models.ChangePhoneNumberType
import com.melvorix.security.impl.presentation.phone.bind.BindPhoneNumberFragment
import com.melvorix.security.impl.presentation.phone.bind.BindPhoneNumberFragment_MembersInjector
import com.melvorix.security.impl.presentation.phone.bind.BindPhoneNumberViewModel
import com.melvorix.security.impl.presentation.phone.bind.BindPhoneNumberViewModel_Factory
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragment
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragmentMembersInjector
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeViewModel
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeViewModelFactory
import coroutines.CoroutineDispatchers
import dialogs.ActionDialogManager
import flags.FlagsRepository
import logging.LogManager
import navigation.SmsLimitRepository
import org.melvorix.analytics.domain.scope.AnalyticsScope
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import org.melvorix.ui_common.utils.ErrorHandler
import org.welvavan.app.ApplicationLoader
import phone.CheckCodeUseCase
import phone.SmsCodeUseCase
import phone.SmsTimerUseCase
import pow.GetPowUseCase
import resources.ResourceManager
import securityrepository.SecurityVerificationRepository
import snackbar.SnackbarManager

/**
 * The phone screens' graph: binding or changing a phone (the number is checked, the back end sends a code) and
 * the code screen that confirms it, their view models made through the files' factories on the
 * user graph's security checks and the app's singletons.
 */
class PhoneComponent(
    private val context: Context,
    private val appGraph: AppGraph,
    private val securityVerificationRepository: SecurityVerificationRepository,
    private val balanceInteractor: () -> BalanceInteractor,
    private val errorHandler: ErrorHandler,
    private val configRepository: () -> config.ConfigRepository,
) {
    /**
     * A getter, not a stored value. Each read casts the application context to RouterHolder and
     * asks it for the router again, so every { router } provider gets the router current when it
     * is invoked. The cast throws ClassCastException if the application is not a RouterHolder.
     */
    private val router get() = (context.applicationContext as RouterHolder).getRouter()
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
     * CoroutineDispatchers. The change, code and confirmation view models share it through their
     * providers.
     */
    private val dispatchers by lazy { CoroutineDispatchers() }
    /**
     * Built on the component's context. The same instance goes to the change, code and
     * confirmation view models and, through the feature graph, to the binding view model.
     */
    private val resourceManager by lazy { ResourceManager(context) }
    /**
     * One SnackbarManager serves every view model and fragment wired here. For example, a
     * BindPhoneNumberFragment and its view model receive the same object.
     */
    private val snackbarManager by lazy { SnackbarManager() }
    private val actionDialogManager by lazy { ActionDialogManager(context) }
    /**
     * Opens the private SharedPreferences file named SmsLimitRepository.PREFERENCES. The binding
     * view model gets this repository directly. The code view model gets it wrapped in
     * SmsLimitUseCase, so both screens read and write one stored limit.
     */
    private val smsLimitRepository by lazy {
        SmsLimitRepository(context.getSharedPreferences(SmsLimitRepository.PREFERENCES, Context.MODE_PRIVATE))
    }
    /**
     * Pairs the security checks with a GetPowUseCase on the app's service generator. All binding
     * view models share this one instance.
     */
    private val bindPhoneScenario by lazy { BindPhoneScenario(securityVerificationRepository, GetPowUseCase(appGraph.serviceGenerator)) }
    /**
     * Created once and shared by the feature graph and the change view model, so both run the same
     * geo check object.
     */
    private val checkGeoScenario by lazy { CheckCurrentGeoIsAllowedCountryScenario(securityVerificationRepository, appGraph.getProfileUseCase) }

    /** The security feature's graph: the app's objects that the binding screen's view model takes. */
    private val featureComponent by lazy {
        // Every argument is a provider. Those that return lazy fields, such as { dispatchers }, {
        // resourceManager } and { checkGeoScenario }, give shared objects. Others, such as {
        // LogManager() } and { FlagsRepository(...) }, construct a new object whenever they are
        // invoked. Because the graph is lazy, it is first built by the first
        // bindPhoneNumberViewModel call.
        app.factory2.FeatureComponentFactory.create(
            { FlagsRepository(context.getSharedPreferences(org.melvorix.client1.di.app.AppModule.APP_PREFERENCES, Context.MODE_PRIVATE)) },
            { dispatchers }, { GetRemoteConfigUseCase(configRepository()) }, { balanceInteractor() }, { prefs.PrefsStore() },
            { screendata.ScreenDataProvider() }, { appGraph.getProfileUseCase }, { LogManager() }, { appGraph.tokenRefresher },
            { CallbackAnalytics(appGraph.analyticsTracker) }, { org.melvorix.analytics.domain.AnalyticsLogger() }, { errorHandler },
            { org.melvorix.analytics.domain.scope.AnalyticsScopeProvider(appGraph.analyticsTracker) }, { appGraph.analyticsTracker },
            { services.GetServiceUseCase() }, { user.LanguageProvider() }, { user.RegionProvider() }, { appGraph.connectionObserver },
            { resourceManager }, { appGraph.appScreensProvider }, { appGraph.serviceGenerator }, { checkGeoScenario },
        ).get()
    }

    /** The binding screen's view model for [type], through the app's bind-phone view-model factory, on [featureComponent]. */
    fun bindPhoneNumberViewModel(handle: SavedStateHandle, type: BindPhoneNumberType): BindPhoneNumberViewModel {
        // Reads the lazy graph once, which builds it on the first call. The same reference then
        // feeds every app.factory2 factory below.
        val feature = featureComponent
        // The inner BindPhoneNumberViewModel_Factory receives providers. Most come from the
        // feature graph, while { type }, { bindPhoneScenario }, { router }, { snackbarManager }
        // and { smsLimitRepository } come from this component. BindPhoneViewModelFactoryImpl wraps
        // that factory, get() yields the outer factory, and createViewModel(handle) produces a
        // fresh view model on each call.
        return app.factory2.BindPhoneViewModelFactoryImpl.create(BindPhoneNumberViewModel_Factory.create(
            app.factory2.SettingsFactory.create(feature), app.factory2.SessionFactory.create(feature),
            app.factory2.RemoteConfigUseCaseFactory.create(feature), app.factory2.LanguageFactory.create(feature),
            app.factory2.PhoneRepositoryFactory.create(feature),
            { navigation.RouterProvider() }, { navigation.Navigator() }, app.factory2.GetProfileUseCaseFactory.create(feature), { bindPhoneScenario },
            { router }, { settings.SettingsProvider() }, { app.factory2.CoroutineScopeFactory.create(feature).get().get() },
            app.factory2.NetworkRepositoryFactory.create(feature), app.factory2.AnalyticsScopeFactory.create(feature),
            app.factory2.AnalyticsFactory.create(feature), app.factory2.ErrorHandlerFactory.create(feature),
            { snackbarManager }, { type }, app.factory2.ConfigFactory.create(feature), app.factory2.InternetConnectionFactory.create(feature),
            app.factory2.ResourceManagerFactory.create(feature), app.factory2.GeoScenarioFactory.create(feature), { smsLimitRepository },
        ))
            .get().createViewModel(handle)
    }

    /** The phone change screen's view model for [type]. */
    fun changePhoneNumberViewModel(handle: SavedStateHandle, type: ChangePhoneNumberType): ChangePhoneNumberViewModel =
        ChangePhoneNumberViewModel_Factory.create(
            { dispatchers }, balanceInteractor, { appGraph.getProfileUseCase }, { router }, { settings.SettingsProvider() },
            { AnalyticsScope(appGraph.analyticsTracker) }, { LogManager() }, { CallbackAnalytics(appGraph.analyticsTracker) },
            { org.melvorix.analytics.domain.AnalyticsLogger() }, { errorHandler }, { type }, { services.GetServiceUseCase() },
            { appGraph.analyticsTracker }, { appGraph.connectionObserver },
            { PhoneRepository(securityVerificationRepository, GetPowUseCase(appGraph.serviceGenerator)) }, { resourceManager },
            { sms.SmsRepository(securityVerificationRepository) }, { bets.BetService() }, { snackbarManager }, { checkGeoScenario },
            { lottie.LottieConfigurator() },
        ).get(handle)

    /** The code screen's view model for [operation]. */
    fun checkSmsCodeViewModel(handle: SavedStateHandle, operation: CheckSmsCodeOperation): CheckSmsCodeViewModel =
        CheckSmsCodeViewModelFactory(
            { router }, { operation }, { errorHandler }, { resourceManager }, { dispatchers }, { user.UserManager() }, { bet.BetService() },
            { org.melvorix.analytics.domain.scope.GameAdvancedUiState() }, { state.PhoneStateRepository() }, { connection.ConnectionMonitor() },
            { network.NetworkStatus() }, { AuthService(LogManager()) }, { appGraph.appScreensProvider }, { sms.PhoneInteractor() },
            { sms.PhoneNumberRepository() }, { password.PasswordPolicy() }, { sms.CancelAutoBetUseCase() }, { sms.PhoneCodeRepository() },
            { SmsCodeUseCase(securityVerificationRepository) }, { CheckCodeUseCase(securityVerificationRepository) },
            { org.melvorix.analytics.domain.scenarios.AnalyticsScenario() }, { GetRemoteConfigUseCase(configRepository()) },
            { appGraph.connectionObserver }, { com.melvorix.security.impl.domain.usecases.SecurityUseCase() },
            { com.melvorix.security.impl.domain.restore.usecase.RestoreAuthUseCase() }, { SmsTimerUseCase() },
            { smscheck.SmsCodeCheckRepository() }, { navigation.ResourceCallbacks() }, { binding.BindPhoneCallback() },
            { binding.PhoneLinkRepository() }, { appGraph.navBarRouter }, { autobet.CancelAutoBetUseCase() }, { appGraph.getProfileUseCase },
            { LogManager() }, { CallbackAnalytics(appGraph.analyticsTracker) }, { analytics.AnalyticsTracker() }, { captcha.CaptchaManager() },
            { binding.DeleteOrderUseCase() }, { SmsLimitUseCase(smsLimitRepository) }, { cache.CacheRepository() },
            { phone.CheckPhoneUseCase() }, { phone.ConfirmCodeUseCase() },
        ).get(handle)

    /** The confirmation SMS screen's view model for [type]. */
    fun sendConfirmationSMSViewModel(handle: SavedStateHandle, type: SendConfirmationSMSType): SendConfirmationSMSViewModel =
        SendConfirmationSMSViewModelFactory.create(
            { router }, { type }, { errorHandler }, { dispatchers }, { appsettings.AppSettingsManager() }, { binding.PhoneConfigRepository() },
            { LogManager() }, { analytics.AnalyticsTracker() }, { binding.GameAdvancedUiState() }, { sms.PhoneNumberRepository() },
            { com.melvorix.security.impl.domain.restore.usecase.RestoreUseCase() }, { binding.PhoneLinkRepository() },
            { CallbackAnalytics(appGraph.analyticsTracker) }, { user.UserManager() }, { bet.BetService() }, { resourceManager },
            { appGraph.getProfileUseCase }, { SmsCodeUseCase(securityVerificationRepository) }, { GetRemoteConfigUseCase(configRepository()) },
            { BindPhoneUseCase() }, { appGraph.connectionObserver }, { sms.PhoneCodeRepository() }, { sms.PhoneInteractor() },
            { SmsTimerUseCase() }, { SendSmsCodeUseCase(securityVerificationRepository) }, { cache.CacheRepository() },
        ).get(handle)

    /**
     * Sets four members on the fragment: the shared actionDialogManager and snackbarManager, plus
     * a new ConfigProvider and a new CacheClearer each time it runs.
     */
    fun inject(fragment: SendConfirmationSMSFragment) {
        SendConfirmationSMSFragmentMembersInjector.injectRouter(fragment, actionDialogManager)
        SendConfirmationSMSFragmentMembersInjector.injectImageLoader(fragment, config.ConfigProvider())
        SendConfirmationSMSFragmentMembersInjector.injectNotifications(fragment, cleaner.CacheClearer())
        SendConfirmationSMSFragmentMembersInjector.injectSnackbar(fragment, snackbarManager)
    }

    /** Opens the phone change screen through the app's screen factory. */
    fun openChangePhone() = router.navigateTo(appGraph.appScreensProvider.phoneScreenFactory.changePhoneScreen(ChangePhoneNumberType.ChangePhone))

    /**
     * Sets three members: the shared actionDialogManager and snackbarManager, and a new
     * ConfigProvider on each call.
     */
    fun inject(fragment: com.melvorix.security.impl.presentation.phone.change.ChangePhoneNumberFragment) {
        com.melvorix.security.impl.presentation.phone.change.ChangePhoneNumberFragment_MembersInjector.injectNavigator(fragment, actionDialogManager)
        com.melvorix.security.impl.presentation.phone.change.ChangePhoneNumberFragment_MembersInjector.injectImageLoader(fragment, config.ConfigProvider())
        com.melvorix.security.impl.presentation.phone.change.ChangePhoneNumberFragment_MembersInjector.injectDialogManager(fragment, snackbarManager)
    }

    /**
     * Same pattern as the other fragments, with cache.CacheClearer passed through injectSettings.
     * A new instance is made per call, and the dialog and snackbar managers are shared.
     */
    fun inject(fragment: BindPhoneNumberFragment) {
        BindPhoneNumberFragment_MembersInjector.injectNavigator(fragment, actionDialogManager)
        BindPhoneNumberFragment_MembersInjector.injectImageLoader(fragment, config.ConfigProvider())
        BindPhoneNumberFragment_MembersInjector.injectSettings(fragment, cache.CacheClearer())
        BindPhoneNumberFragment_MembersInjector.injectDialogManager(fragment, snackbarManager)
    }

    /**
     * Sets six members. actionDialogManager and snackbarManager are the component's shared
     * instances. ConfigProvider, CacheClearer, CaptchaHandler and CancelAutoBetUseCase are created
     * on each call.
     */
    fun inject(fragment: CheckSmsCodeFragment) {
        CheckSmsCodeFragmentMembersInjector.injectRouter(fragment, actionDialogManager)
        CheckSmsCodeFragmentMembersInjector.injectImageLoader(fragment, config.ConfigProvider())
        CheckSmsCodeFragmentMembersInjector.injectNotifications(fragment, cleaner.CacheClearer())
        CheckSmsCodeFragmentMembersInjector.injectUserManager(fragment, captcha.CaptchaHandler())
        CheckSmsCodeFragmentMembersInjector.injectSmsRepository(fragment, autobet.CancelAutoBetUseCase())
        CheckSmsCodeFragmentMembersInjector.injectSnackbar(fragment, snackbarManager)
    }

    /**
     * of(context) casts the application to ApplicationLoader and its applicationComponent to
     * AppComponentImpl, and either cast fails with ClassCastException. It then returns the user
     * graph's lazy phoneComponent, so a given user graph always hands out the same PhoneComponent.
     */
    companion object {
        /** The app's phone graph. */
        fun of(context: Context): PhoneComponent =
            ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent.phoneComponent
    }
}
