/*
 * Builds BindPhoneNumberViewModel instances from 23 dependency Providers and a SavedStateHandle
 * that is passed in on each call. The constructor or create captures the Providers once. After
 * that, get(handle) resolves every Provider and hands the results to newInstance, with the handle
 * first, and newInstance calls the ViewModel constructor. The constructor, create, newInstance and
 * the ViewModel constructor all take the dependencies in the same order. A dependency that is
 * added, removed or moved must therefore change in all four places at once.
 */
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

import org.melvorix.analytics.domain.AnalyticsTracker;

import settings.SettingsProvider;

import snackbar.SnackbarManager;

import services.GetServiceUseCase;

import coroutines.CoroutineDispatchers;

import router.Router;

import org.melvorix.analytics.domain.AnalyticsLogger;
import org.melvorix.analytics.domain.scope.AnalyticsScope;
import org.melvorix.analytics.domain.scope.CallbackAnalytics;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.security.api.presentation.models.BindPhoneNumberType;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import javax.inject.Provider;

/**
 * Holds one Provider for each BindPhoneNumberViewModel dependency except SavedStateHandle. The handle
 * has no field and is supplied on each get(handle) call instead. Field declaration order does not
 * matter here; only parameter order does.
 */
public final class BindPhoneNumberViewModel_Factory {
    /**
     * Match fields, parameters and ViewModel arguments by their declared types rather than their
     * names. For example, coroutineDispatchers holds a LogManager, userRepository holds a
     * CoroutineDispatchers, router holds a SettingsProvider and captchaInteractor holds a Router.
     */
    public final Provider<FlagsRepository> appSettingsManager;
    public final Provider<GetProfileUseCase> getProfileUseCase;
    public final Provider<Router> captchaInteractor;
    public final Provider<BalanceInteractor> securityInteractor;
    public final Provider<SnackbarManager> snackbarManager;
    public final Provider<BindPhoneNumberType> bindPhoneNumberType;
    public final Provider<SmsLimitRepository> smsLimitRepository;
    public final Provider<BindPhoneScenario> bindPhoneScenario;
    public final Provider<AnalyticsScope> analyticsScope;
    public final Provider<LogManager> coroutineDispatchers;
    public final Provider<CallbackAnalytics> analyticsSource;
    public final Provider<AnalyticsLogger> analyticsLogger;
    public final Provider<GetServiceUseCase> stringsManager;
    public final Provider<RouterProvider> analyticsTracker;
    public final Provider<Navigator> eventLogger;
    public final Provider<ConnectionObserver> connectionObserver;
    public final Provider<ResourceManager> phoneNumberInteractor;
    public final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCase;
    public final Provider<CheckCurrentGeoIsAllowedCountryScenario> checkCurrentGeoScenario;
    public final Provider<ErrorHandler> lottieConfigurator;
    public final Provider<AnalyticsTracker> sharedPreferences;
    public final Provider<CoroutineDispatchers> userRepository;
    public final Provider<SettingsProvider> router;

    /**
     * Only stores the Providers and resolves none of them, so building the factory has no side
     * effects. No null checks are made here. A null Provider is accepted and only fails later,
     * with a NullPointerException, when get(handle) calls get() on it.
     */
    public BindPhoneNumberViewModel_Factory(Provider<FlagsRepository> appSettingsManager,
            Provider<CoroutineDispatchers> userRepository,
            Provider<GetRemoteConfigUseCase> getRemoteConfigUseCase,
            Provider<BalanceInteractor> securityInteractor,
            Provider<GetServiceUseCase> stringsManager,
            Provider<RouterProvider> analyticsTracker,
            Provider<Navigator> eventLogger,
            Provider<GetProfileUseCase> getProfileUseCase,
            Provider<BindPhoneScenario> bindPhoneScenario,
            Provider<Router> captchaInteractor,
            Provider<SettingsProvider> router,
            Provider<AnalyticsScope> analyticsScope,
            Provider<LogManager> coroutineDispatchers,
            Provider<CallbackAnalytics> analyticsSource,
            Provider<AnalyticsLogger> analyticsLogger,
            Provider<ErrorHandler> lottieConfigurator,
            Provider<SnackbarManager> snackbarManager,
            Provider<BindPhoneNumberType> bindPhoneNumberType,
            Provider<AnalyticsTracker> sharedPreferences,
            Provider<ConnectionObserver> connectionObserver,
            Provider<ResourceManager> phoneNumberInteractor,
            Provider<CheckCurrentGeoIsAllowedCountryScenario> checkCurrentGeoScenario,
            Provider<SmsLimitRepository> smsLimitRepository) {
        // Every field is final and is set exactly once here. The assignment order has no effect,
        // because no Provider is called during construction.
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
     * Forwards its arguments unchanged to the constructor, in the same order, and returns a new
     * factory on each call with no caching. A swap between two of these parameters compiles only
     * if each type can be assigned to the other.
     */
    public static BindPhoneNumberViewModel_Factory create(Provider<FlagsRepository> appSettingsManager,
            Provider<CoroutineDispatchers> userRepository,
            Provider<GetRemoteConfigUseCase> getRemoteConfigUseCase,
            Provider<BalanceInteractor> securityInteractor,
            Provider<GetServiceUseCase> stringsManager,
            Provider<RouterProvider> analyticsTracker,
            Provider<Navigator> eventLogger,
            Provider<GetProfileUseCase> getProfileUseCase,
            Provider<BindPhoneScenario> bindPhoneScenario,
            Provider<Router> captchaInteractor,
            Provider<SettingsProvider> router,
            Provider<AnalyticsScope> analyticsScope,
            Provider<LogManager> coroutineDispatchers,
            Provider<CallbackAnalytics> analyticsSource,
            Provider<AnalyticsLogger> analyticsLogger,
            Provider<ErrorHandler> lottieConfigurator,
            Provider<SnackbarManager> snackbarManager,
            Provider<BindPhoneNumberType> bindPhoneNumberType,
            Provider<AnalyticsTracker> sharedPreferences,
            Provider<ConnectionObserver> connectionObserver,
            Provider<ResourceManager> phoneNumberInteractor,
            Provider<CheckCurrentGeoIsAllowedCountryScenario> checkCurrentGeoScenario,
            Provider<SmsLimitRepository> smsLimitRepository) {
        // The argument order must match the constructor's parameter list exactly, starting with
        // appSettingsManager and ending with smsLimitRepository.
        return new BindPhoneNumberViewModel_Factory(appSettingsManager, userRepository, getRemoteConfigUseCase, securityInteractor, stringsManager, analyticsTracker, eventLogger, getProfileUseCase, bindPhoneScenario, captchaInteractor, router, analyticsScope, coroutineDispatchers, analyticsSource, analyticsLogger, lottieConfigurator, snackbarManager, bindPhoneNumberType, sharedPreferences, connectionObserver, phoneNumberInteractor, checkCurrentGeoScenario, smsLimitRepository);
    }

    /**
     * Builds the ViewModel from objects that are already resolved, with no Providers involved. The
     * SavedStateHandle comes first and the other 23 values follow in constructor order.
     * get(handle) relies on this method, so its parameter list must stay in step with the
     * ViewModel constructor.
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
        // Passes all 24 values straight through, so any validation belongs to the ViewModel
        // constructor.
        return new BindPhoneNumberViewModel(handle, appSettingsManager, userRepository, getRemoteConfigUseCase, securityInteractor, stringsManager, analyticsTracker, eventLogger, getProfileUseCase, bindPhoneScenario, captchaInteractor, router, analyticsScope, coroutineDispatchers, analyticsSource, analyticsLogger, lottieConfigurator, snackbarManager, bindPhoneNumberType, sharedPreferences, connectionObserver, phoneNumberInteractor, checkCurrentGeoScenario, smsLimitRepository);
    }

    /**
     * Produces a new ViewModel on each call for the given handle. Each Provider is asked once per
     * call, which makes 23 lookups. Whether those lookups return fresh or shared objects depends
     * on how each Provider is bound.
     */
    public BindPhoneNumberViewModel get(SavedStateHandle handle) {
        // Java evaluates arguments left to right, so the Providers are resolved in this order. If
        // the tenth, captchaInteractor, throws, the first nine have already been resolved, the
        // rest are never asked, and no ViewModel is built.
        return newInstance(handle, appSettingsManager.get(), userRepository.get(), getRemoteConfigUseCase.get(), securityInteractor.get(), stringsManager.get(), analyticsTracker.get(), eventLogger.get(), getProfileUseCase.get(), bindPhoneScenario.get(), captchaInteractor.get(), router.get(), analyticsScope.get(), coroutineDispatchers.get(), analyticsSource.get(), analyticsLogger.get(), lottieConfigurator.get(), snackbarManager.get(), bindPhoneNumberType.get(), sharedPreferences.get(), connectionObserver.get(), phoneNumberInteractor.get(), checkCurrentGeoScenario.get(), smsLimitRepository.get());
    }
}
