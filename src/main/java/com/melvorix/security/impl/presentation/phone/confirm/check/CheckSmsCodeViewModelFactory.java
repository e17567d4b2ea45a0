/*
 * Builds CheckSmsCodeViewModel instances from 42 stored providers plus a SavedStateHandle that is
 * handed in on each request. The constructor and create only keep the providers, and no dependency
 * is resolved until get runs. get calls every provider's get once, left to right, and passes the
 * results by position to newCheckSmsCodeViewModel, which forwards them unchanged to the view model
 * constructor. Field names often differ from the types they hold (resourceManager holds the
 * ErrorHandler provider), so the type, not the name, identifies each slot.
 */
package com.melvorix.security.impl.presentation.phone.confirm.check;

import javax.inject.Provider;

import binding.BindPhoneCallback;
import binding.PhoneLinkRepository;

import resources.ResourceManager;

import connection.ConnectionMonitor;

import androidx.lifecycle.SavedStateHandle;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;
import com.melvorix.security.impl.domain.restore.usecase.RestoreAuthUseCase;

import phone.SmsCodeUseCase;
import phone.SmsTimerUseCase;

import sms.CancelAutoBetUseCase;

import org.melvorix.analytics.domain.scope.CallbackAnalytics;
import org.melvorix.analytics.domain.scope.GameAdvancedUiState;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation;
import org.melvorix.ui_common.utils.ErrorHandler;

import router.Router;

import network.NetworkStatus;

/**
 * Its only state is the final provider fields, so one factory can serve many get calls. Whether
 * those calls share dependency instances depends on how each provider is bound.
 */
public final class CheckSmsCodeViewModelFactory {
    public final Provider<Router> router;
    public final Provider<CheckSmsCodeOperation> operation;
    /**
     * Named resourceManager but supplies the ErrorHandler. get passes it into the errorHandler
     * parameter of the view model.
     */
    public final Provider<ErrorHandler> resourceManager;
    /**
     * Supplies the ResourceManager, despite its name.
     */
    public final Provider<ResourceManager> screenNavigator;
    /**
     * Supplies the CoroutineDispatchers, despite its name.
     */
    public final Provider<coroutines.CoroutineDispatchers> appSettings;
    public final Provider<user.UserManager> userManager;
    /**
     * Named errorHandler but supplies the BetService, which lands in the betService parameter.
     */
    public final Provider<bet.BetService> errorHandler;
    public final Provider<GameAdvancedUiState> analyticsScope;
    public final Provider<state.PhoneStateRepository> phoneStateRepository;
    public final Provider<ConnectionMonitor> connectionObserver;
    public final Provider<NetworkStatus> networkStatus;
    /**
     * Supplies the AuthService.
     */
    public final Provider<auth.AuthService> smsCodeRepository;
    /**
     * Supplies the AppScreensProvider.
     */
    public final Provider<router.AppScreensProvider> paymentRouter;
    public final Provider<sms.PhoneInteractor> phoneInteractor;
    public final Provider<sms.PhoneNumberRepository> phoneNumberRepository;
    public final Provider<password.PasswordPolicy> passwordPolicy;
    /**
     * Holds sms.CancelAutoBetUseCase, the type imported by simple name here. tokenManager further
     * down holds the autobet type with the same simple name, so the two must not be swapped.
     */
    public final Provider<CancelAutoBetUseCase> smsInteractor;
    public final Provider<sms.PhoneCodeRepository> phoneCodeRepository;
    public final Provider<SmsCodeUseCase> sendSmsCodeUseCase;
    public final Provider<phone.CheckCodeUseCase> checkCodeUseCase;
    public final Provider<org.melvorix.analytics.domain.scenarios.AnalyticsScenario> analyticsScenario;
    public final Provider<GetRemoteConfigUseCase> remoteConfigUseCase;
    public final Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver> internetConnectionProvider;
    public final Provider<com.melvorix.security.impl.domain.usecases.SecurityUseCase> restoreUseCase;
    public final Provider<RestoreAuthUseCase> authUseCase;
    public final Provider<SmsTimerUseCase> smsTimerUseCase;
    public final Provider<smscheck.SmsCodeCheckRepository> smsCodeCheckRepository;
    public final Provider<navigation.ResourceCallbacks> resourceCallbacks;
    public final Provider<BindPhoneCallback> bindPhoneCallback;
    public final Provider<PhoneLinkRepository> phoneLinkRepository;
    /**
     * Named snackbarManager but supplies the NavBarRouter.
     */
    public final Provider<router.NavBarRouter> snackbarManager;
    public final Provider<autobet.CancelAutoBetUseCase> tokenManager;
    public final Provider<GetProfileUseCase> profileUseCase;
    /**
     * Supplies the LogManager.
     */
    public final Provider<logging.LogManager> userInteractor;
    /**
     * Holds CallbackAnalytics. userPrefs on the next line holds analytics.AnalyticsTracker, so the
     * field names are crossed with the types.
     */
    public final Provider<CallbackAnalytics> analyticsTracker;
    public final Provider<analytics.AnalyticsTracker> userPrefs;
    public final Provider<captcha.CaptchaManager> captchaManager;
    /**
     * Supplies the DeleteOrderUseCase.
     */
    public final Provider<binding.DeleteOrderUseCase> phoneRepository;
    public final Provider<binding.SmsLimitUseCase> smsLimitUseCase;
    public final Provider<cache.CacheRepository> cacheRepository;
    public final Provider<phone.CheckPhoneUseCase> checkPhoneUseCase;
    public final Provider<phone.ConfirmCodeUseCase> confirmCodeUseCase;

    /**
     * Assigns each argument to the field of the same name without checking it. A null provider is
     * accepted here and fails with a NullPointerException only when get dereferences it.
     */
    public CheckSmsCodeViewModelFactory(Provider<Router> router, Provider<CheckSmsCodeOperation> operation, Provider<ErrorHandler> resourceManager, Provider<ResourceManager> screenNavigator, Provider<coroutines.CoroutineDispatchers> appSettings, Provider<user.UserManager> userManager, Provider<bet.BetService> errorHandler, Provider<GameAdvancedUiState> analyticsScope, Provider<state.PhoneStateRepository> phoneStateRepository, Provider<ConnectionMonitor> connectionObserver, Provider<NetworkStatus> networkStatus, Provider<auth.AuthService> smsCodeRepository, Provider<router.AppScreensProvider> paymentRouter, Provider<sms.PhoneInteractor> phoneInteractor, Provider<sms.PhoneNumberRepository> phoneNumberRepository, Provider<password.PasswordPolicy> passwordPolicy, Provider<CancelAutoBetUseCase> smsInteractor, Provider<sms.PhoneCodeRepository> phoneCodeRepository, Provider<SmsCodeUseCase> sendSmsCodeUseCase, Provider<phone.CheckCodeUseCase> checkCodeUseCase, Provider<org.melvorix.analytics.domain.scenarios.AnalyticsScenario> analyticsScenario, Provider<GetRemoteConfigUseCase> remoteConfigUseCase, Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver> internetConnectionProvider, Provider<com.melvorix.security.impl.domain.usecases.SecurityUseCase> restoreUseCase, Provider<RestoreAuthUseCase> authUseCase, Provider<SmsTimerUseCase> smsTimerUseCase, Provider<smscheck.SmsCodeCheckRepository> smsCodeCheckRepository, Provider<navigation.ResourceCallbacks> resourceCallbacks, Provider<BindPhoneCallback> bindPhoneCallback, Provider<PhoneLinkRepository> phoneLinkRepository, Provider<router.NavBarRouter> snackbarManager, Provider<autobet.CancelAutoBetUseCase> tokenManager, Provider<GetProfileUseCase> profileUseCase, Provider<logging.LogManager> userInteractor, Provider<CallbackAnalytics> analyticsTracker, Provider<analytics.AnalyticsTracker> userPrefs, Provider<captcha.CaptchaManager> captchaManager, Provider<binding.DeleteOrderUseCase> phoneRepository, Provider<binding.SmsLimitUseCase> smsLimitUseCase, Provider<cache.CacheRepository> cacheRepository, Provider<phone.CheckPhoneUseCase> checkPhoneUseCase, Provider<phone.ConfirmCodeUseCase> confirmCodeUseCase) {
        this.router = router;
        this.operation = operation;
        this.resourceManager = resourceManager;
        this.screenNavigator = screenNavigator;
        this.appSettings = appSettings;
        this.userManager = userManager;
        this.errorHandler = errorHandler;
        this.analyticsScope = analyticsScope;
        this.phoneStateRepository = phoneStateRepository;
        this.connectionObserver = connectionObserver;
        this.networkStatus = networkStatus;
        this.smsCodeRepository = smsCodeRepository;
        this.paymentRouter = paymentRouter;
        this.phoneInteractor = phoneInteractor;
        this.phoneNumberRepository = phoneNumberRepository;
        this.passwordPolicy = passwordPolicy;
        this.smsInteractor = smsInteractor;
        this.phoneCodeRepository = phoneCodeRepository;
        this.sendSmsCodeUseCase = sendSmsCodeUseCase;
        this.checkCodeUseCase = checkCodeUseCase;
        this.analyticsScenario = analyticsScenario;
        this.remoteConfigUseCase = remoteConfigUseCase;
        this.internetConnectionProvider = internetConnectionProvider;
        this.restoreUseCase = restoreUseCase;
        this.authUseCase = authUseCase;
        this.smsTimerUseCase = smsTimerUseCase;
        this.smsCodeCheckRepository = smsCodeCheckRepository;
        this.resourceCallbacks = resourceCallbacks;
        this.bindPhoneCallback = bindPhoneCallback;
        this.phoneLinkRepository = phoneLinkRepository;
        this.snackbarManager = snackbarManager;
        this.tokenManager = tokenManager;
        this.profileUseCase = profileUseCase;
        this.userInteractor = userInteractor;
        this.analyticsTracker = analyticsTracker;
        this.userPrefs = userPrefs;
        this.captchaManager = captchaManager;
        this.phoneRepository = phoneRepository;
        this.smsLimitUseCase = smsLimitUseCase;
        this.cacheRepository = cacheRepository;
        this.checkPhoneUseCase = checkPhoneUseCase;
        this.confirmCodeUseCase = confirmCodeUseCase;
    }

    /**
     * Forwards provider through provider42 by position to the constructor, so providerN becomes
     * the Nth field. For example, provider17 ends up in smsInteractor and provider32 in
     * tokenManager.
     */
    public static CheckSmsCodeViewModelFactory create(Provider<Router> provider, Provider<CheckSmsCodeOperation> provider2, Provider<ErrorHandler> provider3, Provider<ResourceManager> provider4, Provider<coroutines.CoroutineDispatchers> provider5, Provider<user.UserManager> provider6, Provider<bet.BetService> provider7, Provider<GameAdvancedUiState> provider8, Provider<state.PhoneStateRepository> provider9, Provider<ConnectionMonitor> provider10, Provider<NetworkStatus> provider11, Provider<auth.AuthService> provider12, Provider<router.AppScreensProvider> provider13, Provider<sms.PhoneInteractor> provider14, Provider<sms.PhoneNumberRepository> provider15, Provider<password.PasswordPolicy> provider16, Provider<CancelAutoBetUseCase> provider17, Provider<sms.PhoneCodeRepository> provider18, Provider<SmsCodeUseCase> provider19, Provider<phone.CheckCodeUseCase> provider20, Provider<org.melvorix.analytics.domain.scenarios.AnalyticsScenario> provider21, Provider<GetRemoteConfigUseCase> provider22, Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver> provider23, Provider<com.melvorix.security.impl.domain.usecases.SecurityUseCase> provider24, Provider<RestoreAuthUseCase> provider25, Provider<SmsTimerUseCase> provider26, Provider<smscheck.SmsCodeCheckRepository> provider27, Provider<navigation.ResourceCallbacks> provider28, Provider<BindPhoneCallback> provider29, Provider<PhoneLinkRepository> provider30, Provider<router.NavBarRouter> provider31, Provider<autobet.CancelAutoBetUseCase> provider32, Provider<GetProfileUseCase> provider33, Provider<logging.LogManager> provider34, Provider<CallbackAnalytics> provider35, Provider<analytics.AnalyticsTracker> provider36, Provider<captcha.CaptchaManager> provider37, Provider<binding.DeleteOrderUseCase> provider38, Provider<binding.SmsLimitUseCase> provider39, Provider<cache.CacheRepository> provider40, Provider<phone.CheckPhoneUseCase> provider41, Provider<phone.ConfirmCodeUseCase> provider42) {
        return new CheckSmsCodeViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32, provider33, provider34, provider35, provider36, provider37, provider38, provider39, provider40, provider41, provider42);
    }

    /**
     * Takes already-resolved instances rather than providers, so code that holds the objects can
     * build the view model without this factory. The arguments reach the view model constructor in
     * exactly the order received, with SavedStateHandle first and 43 in total.
     */
    public static CheckSmsCodeViewModel newCheckSmsCodeViewModel(SavedStateHandle savedStateHandle, Router router, CheckSmsCodeOperation checkSmsCodeOperation, ErrorHandler errorHandler, ResourceManager resourceManager, coroutines.CoroutineDispatchers coroutineDispatchers, user.UserManager userManager, bet.BetService betService, GameAdvancedUiState evdeDexUiState, state.PhoneStateRepository phoneStateRepository, ConnectionMonitor connectionMonitor, NetworkStatus networkStatus, auth.AuthService authService, router.AppScreensProvider appScreensProvider, sms.PhoneInteractor phoneInteractor, sms.PhoneNumberRepository phoneNumberRepository, password.PasswordPolicy passwordPolicy, CancelAutoBetUseCase cancelAutoBetUseCase, sms.PhoneCodeRepository phoneCodeRepository, SmsCodeUseCase smsCodeUseCase, phone.CheckCodeUseCase checkCodeUseCase, org.melvorix.analytics.domain.scenarios.AnalyticsScenario analyticsScenario, GetRemoteConfigUseCase getRemoteConfigUseCase, org.melvorix.ui_common.utils.internet.ConnectionObserver connectionObserver, com.melvorix.security.impl.domain.usecases.SecurityUseCase securityUseCase, RestoreAuthUseCase restoreAuthUseCase, SmsTimerUseCase smsTimerUseCase, smscheck.SmsCodeCheckRepository smsCodeCheckRepository, navigation.ResourceCallbacks resourceCallbacks, BindPhoneCallback bindPhoneCallback, PhoneLinkRepository phoneLinkRepository, router.NavBarRouter navBarRouter, autobet.CancelAutoBetUseCase cancelAutoBetUseCase2, GetProfileUseCase getProfileUseCase, logging.LogManager logManager, CallbackAnalytics callbackAnalytics, analytics.AnalyticsTracker analyticsTracker, captcha.CaptchaManager captchaManager, binding.DeleteOrderUseCase deleteOrderUseCase, binding.SmsLimitUseCase smsLimitUseCase, cache.CacheRepository cacheRepository, phone.CheckPhoneUseCase checkPhoneUseCase, phone.ConfirmCodeUseCase confirmCodeUseCase) {
        // Position matters here. cancelAutoBetUseCase, the sms type, goes 18th and
        // cancelAutoBetUseCase2, the autobet type, goes 33rd, matching the parameter types of the
        // view model constructor.
        return new CheckSmsCodeViewModel(savedStateHandle, router, checkSmsCodeOperation, errorHandler, resourceManager, coroutineDispatchers, userManager, betService, evdeDexUiState, phoneStateRepository, connectionMonitor, networkStatus, authService, appScreensProvider, phoneInteractor, phoneNumberRepository, passwordPolicy, cancelAutoBetUseCase, phoneCodeRepository, smsCodeUseCase, checkCodeUseCase, analyticsScenario, getRemoteConfigUseCase, connectionObserver, securityUseCase, restoreAuthUseCase, smsTimerUseCase, smsCodeCheckRepository, resourceCallbacks, bindPhoneCallback, phoneLinkRepository, navBarRouter, cancelAutoBetUseCase2, getProfileUseCase, logManager, callbackAnalytics, analyticsTracker, captchaManager, deleteOrderUseCase, smsLimitUseCase, cacheRepository, checkPhoneUseCase, confirmCodeUseCase);
    }

    /**
     * Resolves every provider each time it is called, then builds the view model; the
     * SavedStateHandle is the only per-call input. Because arguments are matched by position,
     * adding a dependency means changing the field, the constructor, create,
     * newCheckSmsCodeViewModel and this call together. Example: this.resourceManager.get() yields
     * the ErrorHandler and fills the fourth parameter, while this.errorHandler.get() yields the
     * BetService and fills the eighth.
     */
    public CheckSmsCodeViewModel get(SavedStateHandle savedStateHandle) {
        // Java evaluates these arguments left to right. If one provider throws, the exception
        // propagates and no view model is built, but the providers before it in the list have
        // already run.
        return newCheckSmsCodeViewModel(savedStateHandle, this.router.get(), this.operation.get(), this.resourceManager.get(), this.screenNavigator.get(), this.appSettings.get(), this.userManager.get(), this.errorHandler.get(), this.analyticsScope.get(), this.phoneStateRepository.get(), this.connectionObserver.get(), this.networkStatus.get(), this.smsCodeRepository.get(), this.paymentRouter.get(), this.phoneInteractor.get(), this.phoneNumberRepository.get(), this.passwordPolicy.get(), this.smsInteractor.get(), this.phoneCodeRepository.get(), this.sendSmsCodeUseCase.get(), this.checkCodeUseCase.get(), this.analyticsScenario.get(), this.remoteConfigUseCase.get(), this.internetConnectionProvider.get(), this.restoreUseCase.get(), this.authUseCase.get(), this.smsTimerUseCase.get(), this.smsCodeCheckRepository.get(), this.resourceCallbacks.get(), this.bindPhoneCallback.get(), this.phoneLinkRepository.get(), this.snackbarManager.get(), this.tokenManager.get(), this.profileUseCase.get(), this.userInteractor.get(), this.analyticsTracker.get(), this.userPrefs.get(), this.captchaManager.get(), this.phoneRepository.get(), this.smsLimitUseCase.get(), this.cacheRepository.get(), this.checkPhoneUseCase.get(), this.confirmCodeUseCase.get());
    }
}
