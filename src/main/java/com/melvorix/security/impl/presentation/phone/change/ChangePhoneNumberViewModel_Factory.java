/*
 * Builds ChangePhoneNumberViewModel instances from 21 dependency Providers and a SavedStateHandle
 * that is passed in on each call. The constructor or create stores the Providers. get(handle) then
 * resolves each one and passes the values, with the handle first, to newInstance, which calls the
 * ViewModel constructor. The same parameter order runs through the constructor, create,
 * newInstance and the ViewModel constructor, so all four must change together. This order differs
 * from the bind-screen factory, which starts with appSettingsManager rather than userRepository,
 * so an argument list from one cannot be reused in the other.
 */
package com.melvorix.security.impl.presentation.phone.change;

import resources.ResourceManager;

import balance.BalanceInteractor;

import androidx.lifecycle.SavedStateHandle;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;
import com.melvorix.security.impl.domain.phone.CheckCurrentGeoIsAllowedCountryScenario;
import com.melvorix.security.impl.domain.phone.PhoneRepository;

import logging.LogManager;

import org.melvorix.analytics.domain.AnalyticsTracker;

import settings.SettingsProvider;

import snackbar.SnackbarManager;

import bets.BetService;

import services.GetServiceUseCase;

import coroutines.CoroutineDispatchers;

import router.Router;

import sms.SmsRepository;

import lottie.LottieConfigurator;

import org.melvorix.analytics.domain.AnalyticsLogger;
import org.melvorix.analytics.domain.scope.AnalyticsScope;
import org.melvorix.analytics.domain.scope.CallbackAnalytics;
import org.melvorix.security.api.presentation.models.ChangePhoneNumberType;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import javax.inject.Provider;

/**
 * Holds one Provider for each ChangePhoneNumberViewModel dependency except SavedStateHandle, which
 * arrives with each get(handle) call. Wire by type: lottieConfigurator holds an ErrorHandler and
 * resendSmsScenario holds a LottieConfigurator.
 */
public final class ChangePhoneNumberViewModel_Factory {
    /**
     * Besides the two pairs already noted, networkStatusManager holds a BetService,
     * phoneNumberInteractor holds a ResourceManager, captchaInteractor holds a Router and
     * coroutineDispatchers holds a LogManager. Pair each field with its parameter by type.
     */
    public final Provider<GetProfileUseCase> getProfileUseCase;
    public final Provider<Router> captchaInteractor;
    public final Provider<CoroutineDispatchers> userRepository;
    public final Provider<BalanceInteractor> securityInteractor;
    public final Provider<CheckCurrentGeoIsAllowedCountryScenario> checkCurrentGeoScenario;
    public final Provider<AnalyticsScope> analyticsScope;
    public final Provider<LogManager> coroutineDispatchers;
    public final Provider<CallbackAnalytics> analyticsSource;
    public final Provider<AnalyticsLogger> analyticsLogger;
    public final Provider<GetServiceUseCase> stringsManager;
    public final Provider<ErrorHandler> lottieConfigurator;
    /**
     * Provides the ChangePhoneNumberType value that get(handle) passes to the ViewModel, resolved
     * on every call rather than fixed when the factory is built.
     */
    public final Provider<ChangePhoneNumberType> changePhoneNumberType;
    public final Provider<ConnectionObserver> connectionObserver;
    public final Provider<ResourceManager> phoneNumberInteractor;
    public final Provider<PhoneRepository> phoneRepository;
    public final Provider<SmsRepository> smsRepository;
    public final Provider<BetService> networkStatusManager;
    public final Provider<SnackbarManager> snackbarManager;
    public final Provider<LottieConfigurator> resendSmsScenario;
    public final Provider<AnalyticsTracker> sharedPreferences;
    public final Provider<SettingsProvider> router;

    /**
     * Only stores the Providers, so nothing is resolved and no side effects run at construction. A
     * null Provider is accepted here and causes a NullPointerException only when get(handle)
     * reaches it.
     */
    public ChangePhoneNumberViewModel_Factory(Provider<CoroutineDispatchers> userRepository,
            Provider<BalanceInteractor> securityInteractor,
            Provider<GetProfileUseCase> getProfileUseCase,
            Provider<Router> captchaInteractor,
            Provider<SettingsProvider> router,
            Provider<AnalyticsScope> analyticsScope,
            Provider<LogManager> coroutineDispatchers,
            Provider<CallbackAnalytics> analyticsSource,
            Provider<AnalyticsLogger> analyticsLogger,
            Provider<ErrorHandler> lottieConfigurator,
            Provider<ChangePhoneNumberType> changePhoneNumberType,
            Provider<GetServiceUseCase> stringsManager,
            Provider<AnalyticsTracker> sharedPreferences,
            Provider<ConnectionObserver> connectionObserver,
            Provider<PhoneRepository> phoneRepository,
            Provider<ResourceManager> phoneNumberInteractor,
            Provider<SmsRepository> smsRepository,
            Provider<BetService> networkStatusManager,
            Provider<SnackbarManager> snackbarManager,
            Provider<CheckCurrentGeoIsAllowedCountryScenario> checkCurrentGeoScenario,
            Provider<LottieConfigurator> resendSmsScenario) {
        // Each final field is assigned once. The order of these lines has no effect, since no
        // Provider is called here.
        this.userRepository = userRepository;
        this.securityInteractor = securityInteractor;
        this.getProfileUseCase = getProfileUseCase;
        this.captchaInteractor = captchaInteractor;
        this.router = router;
        this.analyticsScope = analyticsScope;
        this.coroutineDispatchers = coroutineDispatchers;
        this.analyticsSource = analyticsSource;
        this.analyticsLogger = analyticsLogger;
        this.lottieConfigurator = lottieConfigurator;
        this.changePhoneNumberType = changePhoneNumberType;
        this.stringsManager = stringsManager;
        this.sharedPreferences = sharedPreferences;
        this.connectionObserver = connectionObserver;
        this.phoneRepository = phoneRepository;
        this.phoneNumberInteractor = phoneNumberInteractor;
        this.smsRepository = smsRepository;
        this.networkStatusManager = networkStatusManager;
        this.snackbarManager = snackbarManager;
        this.checkCurrentGeoScenario = checkCurrentGeoScenario;
        this.resendSmsScenario = resendSmsScenario;
    }

    /**
     * Forwards all 21 Providers unchanged and in the same order to the constructor, returning a
     * new factory on each call with nothing cached. Two of these parameters can be swapped without
     * a compile error only if each type can be assigned to the other.
     */
    public static ChangePhoneNumberViewModel_Factory create(Provider<CoroutineDispatchers> userRepository,
            Provider<BalanceInteractor> securityInteractor,
            Provider<GetProfileUseCase> getProfileUseCase,
            Provider<Router> captchaInteractor,
            Provider<SettingsProvider> router,
            Provider<AnalyticsScope> analyticsScope,
            Provider<LogManager> coroutineDispatchers,
            Provider<CallbackAnalytics> analyticsSource,
            Provider<AnalyticsLogger> analyticsLogger,
            Provider<ErrorHandler> lottieConfigurator,
            Provider<ChangePhoneNumberType> changePhoneNumberType,
            Provider<GetServiceUseCase> stringsManager,
            Provider<AnalyticsTracker> sharedPreferences,
            Provider<ConnectionObserver> connectionObserver,
            Provider<PhoneRepository> phoneRepository,
            Provider<ResourceManager> phoneNumberInteractor,
            Provider<SmsRepository> smsRepository,
            Provider<BetService> networkStatusManager,
            Provider<SnackbarManager> snackbarManager,
            Provider<CheckCurrentGeoIsAllowedCountryScenario> checkCurrentGeoScenario,
            Provider<LottieConfigurator> resendSmsScenario) {
        // The arguments must follow the constructor's order exactly, from userRepository through
        // resendSmsScenario.
        return new ChangePhoneNumberViewModel_Factory(userRepository, securityInteractor, getProfileUseCase, captchaInteractor, router, analyticsScope, coroutineDispatchers, analyticsSource, analyticsLogger, lottieConfigurator, changePhoneNumberType, stringsManager, sharedPreferences, connectionObserver, phoneRepository, phoneNumberInteractor, smsRepository, networkStatusManager, snackbarManager, checkCurrentGeoScenario, resendSmsScenario);
    }

    /**
     * Builds the ViewModel directly from resolved objects. The SavedStateHandle comes first and
     * the other 21 values follow in constructor order. get(handle) depends on this method, so its
     * parameter list must be kept identical to the ViewModel constructor's.
     */
    public static ChangePhoneNumberViewModel newInstance(SavedStateHandle handle,
            CoroutineDispatchers userRepository,
            BalanceInteractor securityInteractor,
            GetProfileUseCase getProfileUseCase,
            Router captchaInteractor,
            SettingsProvider router,
            AnalyticsScope analyticsScope,
            LogManager coroutineDispatchers,
            CallbackAnalytics analyticsSource,
            AnalyticsLogger analyticsLogger,
            ErrorHandler lottieConfigurator,
            ChangePhoneNumberType changePhoneNumberType,
            GetServiceUseCase stringsManager,
            AnalyticsTracker sharedPreferences,
            ConnectionObserver connectionObserver,
            PhoneRepository phoneRepository,
            ResourceManager phoneNumberInteractor,
            SmsRepository smsRepository,
            BetService networkStatusManager,
            SnackbarManager snackbarManager,
            CheckCurrentGeoIsAllowedCountryScenario checkCurrentGeoScenario,
            LottieConfigurator resendSmsScenario) {
        // All 22 values pass straight through, so any checking on them belongs to the ViewModel
        // constructor.
        return new ChangePhoneNumberViewModel(handle, userRepository, securityInteractor, getProfileUseCase, captchaInteractor, router, analyticsScope, coroutineDispatchers, analyticsSource, analyticsLogger, lottieConfigurator, changePhoneNumberType, stringsManager, sharedPreferences, connectionObserver, phoneRepository, phoneNumberInteractor, smsRepository, networkStatusManager, snackbarManager, checkCurrentGeoScenario, resendSmsScenario);
    }

    /**
     * Creates a new ViewModel on each call for the given handle and asks each of the 21 Providers
     * once. Whether they hand back fresh or shared objects depends on their bindings.
     */
    public ChangePhoneNumberViewModel get(SavedStateHandle handle) {
        // Arguments are evaluated left to right. If, for example, the fifth Provider (router)
        // throws, the first four have already been resolved, the remaining sixteen are never
        // asked, and no ViewModel is returned.
        return newInstance(handle, userRepository.get(), securityInteractor.get(), getProfileUseCase.get(), captchaInteractor.get(), router.get(), analyticsScope.get(), coroutineDispatchers.get(), analyticsSource.get(), analyticsLogger.get(), lottieConfigurator.get(), changePhoneNumberType.get(), stringsManager.get(), sharedPreferences.get(), connectionObserver.get(), phoneRepository.get(), phoneNumberInteractor.get(), smsRepository.get(), networkStatusManager.get(), snackbarManager.get(), checkCurrentGeoScenario.get(), resendSmsScenario.get());
    }
}
