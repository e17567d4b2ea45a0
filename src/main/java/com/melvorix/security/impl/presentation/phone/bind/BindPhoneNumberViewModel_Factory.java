package com.melvorix.security.impl.presentation.phone.bind;

import resources.ResourceManager;

import navigation.Navigator;
import navigation.RouterProvider;
import navigation.SmsLimitRepository;

import balance.BalanceInteractor;

import androidx.lifecycle.SavedStateHandle;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;
import com.melvorix.security.impl.domain.phone.BindPhoneScenario;
import com.melvorix.security.impl.domain.phone.CheckCurrentGeoIsAllowedCountryScenario;

import flags.FlagsRepository;

import logging.LogManager;

import tracking.AnalyticsTracker;

import settings.SettingsProvider;

import notifications.SnackbarManager;

import services.GetServiceUseCase;

import coroutines.CoroutineDispatchers;

import routing.Router;

import org.melvorix.analytics.domain.AnalyticsLogger;
import org.melvorix.analytics.domain.scope.AnalyticsScope;
import org.melvorix.analytics.domain.scope.CallbackAnalytics;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.security.api.presentation.models.BindPhoneNumberType;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import zc.a_2;

/**
 * Holds one a_2 for each BindPhoneNumberViewModel dependency except SavedStateHandle. The handle
 * has no field and is supplied on each get(handle) call instead. Field declaration order does not
 * matter here; only parameter order does.
 */
public final class BindPhoneNumberViewModel_Factory {
    public final a_2<FlagsRepository> appSettingsManager;
    public final a_2<GetProfileUseCase> getProfileUseCase;
    public final a_2<Router> captchaInteractor;
    public final a_2<BalanceInteractor> securityInteractor;
    public final a_2<SnackbarManager> snackbarManager;
    public final a_2<BindPhoneNumberType> bindPhoneNumberType;
    public final a_2<SmsLimitRepository> smsLimitRepository;
    public final a_2<BindPhoneScenario> bindPhoneScenario;
    public final a_2<AnalyticsScope> analyticsScope;
    public final a_2<LogManager> coroutineDispatchers;
    public final a_2<CallbackAnalytics> analyticsSource;
    public final a_2<AnalyticsLogger> analyticsLogger;
    public final a_2<GetServiceUseCase> stringsManager;
    public final a_2<RouterProvider> analyticsTracker;
    public final a_2<Navigator> eventLogger;
    public final a_2<ConnectionObserver> connectionObserver;
    public final a_2<ResourceManager> phoneNumberInteractor;
    public final a_2<GetRemoteConfigUseCase> getRemoteConfigUseCase;
    public final a_2<CheckCurrentGeoIsAllowedCountryScenario> checkCurrentGeoScenario;
    public final a_2<ErrorHandler> lottieConfigurator;
    public final a_2<AnalyticsTracker> sharedPreferences;
    public final a_2<CoroutineDispatchers> userRepository;
    public final a_2<SettingsProvider> router;

    /**
     * The parameter order here, in create and in newInstance, must match the
     * BindPhoneNumberViewModel constructor position by position. All 23 types are distinct, so
     * swapping two parameters fails to compile instead of silently passing one value where another
     * is expected. Adding a second parameter of a type already in the list would lose that
     * protection.
     */
    public BindPhoneNumberViewModel_Factory(a_2<FlagsRepository> appSettingsManager,
            a_2<CoroutineDispatchers> userRepository,
            a_2<GetRemoteConfigUseCase> getRemoteConfigUseCase,
            a_2<BalanceInteractor> securityInteractor,
            a_2<GetServiceUseCase> stringsManager,
            a_2<RouterProvider> analyticsTracker,
            a_2<Navigator> eventLogger,
            a_2<GetProfileUseCase> getProfileUseCase,
            a_2<BindPhoneScenario> bindPhoneScenario,
            a_2<Router> captchaInteractor,
            a_2<SettingsProvider> router,
            a_2<AnalyticsScope> analyticsScope,
            a_2<LogManager> coroutineDispatchers,
            a_2<CallbackAnalytics> analyticsSource,
            a_2<AnalyticsLogger> analyticsLogger,
            a_2<ErrorHandler> lottieConfigurator,
            a_2<SnackbarManager> snackbarManager,
            a_2<BindPhoneNumberType> bindPhoneNumberType,
            a_2<AnalyticsTracker> sharedPreferences,
            a_2<ConnectionObserver> connectionObserver,
            a_2<ResourceManager> phoneNumberInteractor,
            a_2<CheckCurrentGeoIsAllowedCountryScenario> checkCurrentGeoScenario,
            a_2<SmsLimitRepository> smsLimitRepository) {
        // Wire by type, not by field name: for example, router holds a SettingsProvider and
        // userRepository holds a CoroutineDispatchers. Providers are only stored here, and no
        // provider's get() runs until get(handle) is called.
        this.appSettingsManager = appSettingsManager;
        this.userRepository = userRepository;
        this.getRemoteConfigUseCase = getRemoteConfigUseCase;
        this.securityInteractor = securityInteractor;
        this.stringsManager = stringsManager;
        this.analyticsTracker = analyticsTracker;
        this.eventLogger = eventLogger;
        this.getProfileUseCase = getProfileUseCase;
        this.bindPhoneScenario = bindPhoneScenario;
        this.captchaInteractor = captchaInteractor;
        this.router = router;
        this.analyticsScope = analyticsScope;
        this.coroutineDispatchers = coroutineDispatchers;
        this.analyticsSource = analyticsSource;
        this.analyticsLogger = analyticsLogger;
        this.lottieConfigurator = lottieConfigurator;
        this.snackbarManager = snackbarManager;
        this.bindPhoneNumberType = bindPhoneNumberType;
        this.sharedPreferences = sharedPreferences;
        this.connectionObserver = connectionObserver;
        this.phoneNumberInteractor = phoneNumberInteractor;
        this.checkCurrentGeoScenario = checkCurrentGeoScenario;
        this.smsLimitRepository = smsLimitRepository;
    }

    /**
     * Takes the same arguments in the same order as the constructor and returns a new factory on
     * every call. Callers get a factory without using new directly.
     */
    public static BindPhoneNumberViewModel_Factory create(a_2<FlagsRepository> appSettingsManager,
            a_2<CoroutineDispatchers> userRepository,
            a_2<GetRemoteConfigUseCase> getRemoteConfigUseCase,
            a_2<BalanceInteractor> securityInteractor,
            a_2<GetServiceUseCase> stringsManager,
            a_2<RouterProvider> analyticsTracker,
            a_2<Navigator> eventLogger,
            a_2<GetProfileUseCase> getProfileUseCase,
            a_2<BindPhoneScenario> bindPhoneScenario,
            a_2<Router> captchaInteractor,
            a_2<SettingsProvider> router,
            a_2<AnalyticsScope> analyticsScope,
            a_2<LogManager> coroutineDispatchers,
            a_2<CallbackAnalytics> analyticsSource,
            a_2<AnalyticsLogger> analyticsLogger,
            a_2<ErrorHandler> lottieConfigurator,
            a_2<SnackbarManager> snackbarManager,
            a_2<BindPhoneNumberType> bindPhoneNumberType,
            a_2<AnalyticsTracker> sharedPreferences,
            a_2<ConnectionObserver> connectionObserver,
            a_2<ResourceManager> phoneNumberInteractor,
            a_2<CheckCurrentGeoIsAllowedCountryScenario> checkCurrentGeoScenario,
            a_2<SmsLimitRepository> smsLimitRepository) {
        return new BindPhoneNumberViewModel_Factory(appSettingsManager, userRepository, getRemoteConfigUseCase, securityInteractor, stringsManager, analyticsTracker, eventLogger, getProfileUseCase, bindPhoneScenario, captchaInteractor, router, analyticsScope, coroutineDispatchers, analyticsSource, analyticsLogger, lottieConfigurator, snackbarManager, bindPhoneNumberType, sharedPreferences, connectionObserver, phoneNumberInteractor, checkCurrentGeoScenario, smsLimitRepository);
    }

    /**
     * Builds the ViewModel from values that are already resolved, with no providers involved. The
     * handle comes first, then the 23 dependencies in constructor order. The order here differs
     * from the change-number factory, so argument lists cannot be copied between them.
     */
    public static BindPhoneNumberViewModel newInstance(SavedStateHandle handle,
            FlagsRepository appSettingsManager,
            CoroutineDispatchers userRepository,
            GetRemoteConfigUseCase getRemoteConfigUseCase,
            BalanceInteractor securityInteractor,
            GetServiceUseCase stringsManager,
            RouterProvider analyticsTracker,
            Navigator eventLogger,
            GetProfileUseCase getProfileUseCase,
            BindPhoneScenario bindPhoneScenario,
            Router captchaInteractor,
            SettingsProvider router,
            AnalyticsScope analyticsScope,
            LogManager coroutineDispatchers,
            CallbackAnalytics analyticsSource,
            AnalyticsLogger analyticsLogger,
            ErrorHandler lottieConfigurator,
            SnackbarManager snackbarManager,
            BindPhoneNumberType bindPhoneNumberType,
            AnalyticsTracker sharedPreferences,
            ConnectionObserver connectionObserver,
            ResourceManager phoneNumberInteractor,
            CheckCurrentGeoIsAllowedCountryScenario checkCurrentGeoScenario,
            SmsLimitRepository smsLimitRepository) {
        return new BindPhoneNumberViewModel(handle, appSettingsManager, userRepository, getRemoteConfigUseCase, securityInteractor, stringsManager, analyticsTracker, eventLogger, getProfileUseCase, bindPhoneScenario, captchaInteractor, router, analyticsScope, coroutineDispatchers, analyticsSource, analyticsLogger, lottieConfigurator, snackbarManager, bindPhoneNumberType, sharedPreferences, connectionObserver, phoneNumberInteractor, checkCurrentGeoScenario, smsLimitRepository);
    }

    /**
     * Calls get() on every provider exactly once per call, left to right as Java evaluates
     * arguments. Each ViewModel therefore receives whatever the providers return at that moment.
     * If a provider throws, creation stops before the constructor runs. The factory keeps no
     * reference to the handle or to the returned ViewModel.
     */
    public BindPhoneNumberViewModel get(SavedStateHandle handle) {
        return newInstance(handle, appSettingsManager.get(), userRepository.get(), getRemoteConfigUseCase.get(), securityInteractor.get(), stringsManager.get(), analyticsTracker.get(), eventLogger.get(), getProfileUseCase.get(), bindPhoneScenario.get(), captchaInteractor.get(), router.get(), analyticsScope.get(), coroutineDispatchers.get(), analyticsSource.get(), analyticsLogger.get(), lottieConfigurator.get(), snackbarManager.get(), bindPhoneNumberType.get(), sharedPreferences.get(), connectionObserver.get(), phoneNumberInteractor.get(), checkCurrentGeoScenario.get(), smsLimitRepository.get());
    }
}
