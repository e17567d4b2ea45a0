package com.melvorix.security.impl.presentation.phone.confirm.send;

import binding.GameAdvancedUiState;
import binding.PhoneLinkRepository;

import androidx.lifecycle.SavedStateHandle;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;
import com.melvorix.security.impl.domain.phone.BindPhoneUseCase;
import com.melvorix.security.impl.domain.phone.SendSmsCodeUseCase;
import com.melvorix.security.impl.domain.restore.usecase.RestoreUseCase;

import phone.SmsCodeUseCase;
import phone.SmsTimerUseCase;

import sms.PhoneCodeRepository;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.security.api.presentation.models.SendConfirmationSMSType;
import org.melvorix.ui_common.utils.ErrorHandler;

import resources.ResourceManager;

import router.Router;

import settings.AppSettingsManager;

/**
 * Provider holder for SendConfirmationSMSViewModel. As with the check-screen factory, get receives
 * the SavedStateHandle from its caller and takes the other 26 dependencies from providers.
 */
public final class SendConfirmationSMSViewModelFactory {
    /**
     * Names do not follow the types. phoneBindingRepository holds AppSettingsManager,
     * smsTimerUseCase the PhoneLinkRepository and checkCodeUseCase an SmsCodeUseCase.
     * sendCodeUseCase holds the SmsTimerUseCase, captchaManager the CacheRepository and
     * paymentRouter a ResourceManager. Read the generic type when wiring.
     */
    public final di.Provider<Router> router;
    /**
     * The screen mode arrives as a provided SendConfirmationSMSType, not through the
     * SavedStateHandle passed to get.
     */
    public final di.Provider<SendConfirmationSMSType> type;
    public final di.Provider<ErrorHandler> resourceManager;
    public final di.Provider<coroutines.CoroutineDispatchers> appSettings;
    public final di.Provider<AppSettingsManager> phoneBindingRepository;
    public final di.Provider<binding.PhoneConfigRepository> phoneConfigRepository;
    public final di.Provider<logging.LogManager> userInteractor;
    public final di.Provider<analytics.AnalyticsTracker> userPrefs;
    /**
     * This is binding.GameAdvancedUiState, a different import from the analytics-scope type of the
     * same simple name used for the check screen.
     */
    public final di.Provider<GameAdvancedUiState> analyticsScope;
    public final di.Provider<sms.PhoneNumberRepository> phoneNumberRepository;
    public final di.Provider<RestoreUseCase> restoreUseCase;
    public final di.Provider<PhoneLinkRepository> smsTimerUseCase;
    /**
     * Fully qualified because no import covers CallbackAnalytics in this file.
     */
    public final di.Provider<org.melvorix.analytics.domain.scope.CallbackAnalytics> analyticsTracker;
    public final di.Provider<user.UserManager> userManager;
    public final di.Provider<bet.BetService> errorHandler;
    public final di.Provider<ResourceManager> paymentRouter;
    public final di.Provider<GetProfileUseCase> profileUseCase;
    /**
     * Three SMS-related use cases sit at positions 18, 24 and 25: phone.SmsCodeUseCase here,
     * SmsTimerUseCase in sendCodeUseCase and the security-domain SendSmsCodeUseCase. Their types
     * differ, so a misplaced one fails to compile.
     */
    public final di.Provider<SmsCodeUseCase> checkCodeUseCase;
    public final di.Provider<GetRemoteConfigUseCase> remoteConfigUseCase;
    public final di.Provider<BindPhoneUseCase> bindPhoneUseCase;
    public final di.Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver> internetConnectionProvider;
    public final di.Provider<PhoneCodeRepository> smsInteractor;
    public final di.Provider<sms.PhoneInteractor> phoneInteractor;
    public final di.Provider<SmsTimerUseCase> sendCodeUseCase;
    public final di.Provider<SendSmsCodeUseCase> sendSmsCodeUseCase;
    public final di.Provider<cache.CacheRepository> captchaManager;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public SendConfirmationSMSViewModelFactory(di.Provider<Router> router, di.Provider<SendConfirmationSMSType> type, di.Provider<ErrorHandler> resourceManager, di.Provider<coroutines.CoroutineDispatchers> appSettings, di.Provider<AppSettingsManager> phoneBindingRepository, di.Provider<binding.PhoneConfigRepository> phoneConfigRepository, di.Provider<logging.LogManager> userInteractor, di.Provider<analytics.AnalyticsTracker> userPrefs, di.Provider<GameAdvancedUiState> analyticsScope, di.Provider<sms.PhoneNumberRepository> phoneNumberRepository, di.Provider<RestoreUseCase> restoreUseCase, di.Provider<PhoneLinkRepository> smsTimerUseCase, di.Provider<org.melvorix.analytics.domain.scope.CallbackAnalytics> analyticsTracker, di.Provider<user.UserManager> userManager, di.Provider<bet.BetService> errorHandler, di.Provider<ResourceManager> paymentRouter, di.Provider<GetProfileUseCase> profileUseCase, di.Provider<SmsCodeUseCase> checkCodeUseCase, di.Provider<GetRemoteConfigUseCase> remoteConfigUseCase, di.Provider<BindPhoneUseCase> bindPhoneUseCase, di.Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver> internetConnectionProvider, di.Provider<PhoneCodeRepository> smsInteractor, di.Provider<sms.PhoneInteractor> phoneInteractor, di.Provider<SmsTimerUseCase> sendCodeUseCase, di.Provider<SendSmsCodeUseCase> sendSmsCodeUseCase, di.Provider<cache.CacheRepository> captchaManager) {
        this.router = router;
        this.type = type;
        this.resourceManager = resourceManager;
        this.appSettings = appSettings;
        this.phoneBindingRepository = phoneBindingRepository;
        this.phoneConfigRepository = phoneConfigRepository;
        this.userInteractor = userInteractor;
        this.userPrefs = userPrefs;
        this.analyticsScope = analyticsScope;
        this.phoneNumberRepository = phoneNumberRepository;
        this.restoreUseCase = restoreUseCase;
        this.smsTimerUseCase = smsTimerUseCase;
        this.analyticsTracker = analyticsTracker;
        this.userManager = userManager;
        this.errorHandler = errorHandler;
        this.paymentRouter = paymentRouter;
        this.profileUseCase = profileUseCase;
        this.checkCodeUseCase = checkCodeUseCase;
        this.remoteConfigUseCase = remoteConfigUseCase;
        this.bindPhoneUseCase = bindPhoneUseCase;
        this.internetConnectionProvider = internetConnectionProvider;
        this.smsInteractor = smsInteractor;
        this.phoneInteractor = phoneInteractor;
        this.sendCodeUseCase = sendCodeUseCase;
        this.sendSmsCodeUseCase = sendSmsCodeUseCase;
        this.captchaManager = captchaManager;
    }

    /**
     * Forwards provider through provider26 positionally. Apply any change to the dependency list
     * here, in the constructor, in newSendConfirmationSMSViewModel and in get together.
     */
    public static SendConfirmationSMSViewModelFactory create(di.Provider<Router> provider, di.Provider<SendConfirmationSMSType> provider2, di.Provider<ErrorHandler> provider3, di.Provider<coroutines.CoroutineDispatchers> provider4, di.Provider<AppSettingsManager> provider5, di.Provider<binding.PhoneConfigRepository> provider6, di.Provider<logging.LogManager> provider7, di.Provider<analytics.AnalyticsTracker> provider8, di.Provider<GameAdvancedUiState> provider9, di.Provider<sms.PhoneNumberRepository> provider10, di.Provider<RestoreUseCase> provider11, di.Provider<PhoneLinkRepository> provider12, di.Provider<org.melvorix.analytics.domain.scope.CallbackAnalytics> provider13, di.Provider<user.UserManager> provider14, di.Provider<bet.BetService> provider15, di.Provider<ResourceManager> provider16, di.Provider<GetProfileUseCase> provider17, di.Provider<SmsCodeUseCase> provider18, di.Provider<GetRemoteConfigUseCase> provider19, di.Provider<BindPhoneUseCase> provider20, di.Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver> provider21, di.Provider<PhoneCodeRepository> provider22, di.Provider<sms.PhoneInteractor> provider23, di.Provider<SmsTimerUseCase> provider24, di.Provider<SendSmsCodeUseCase> provider25, di.Provider<cache.CacheRepository> provider26) {
        return new SendConfirmationSMSViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26);
    }

    /**
     * Builds the view model from resolved instances. Argument order matches the
     * SendConfirmationSMSViewModel constructor, with savedStateHandle first and the 26
     * dependencies after it in field order.
     */
    public static SendConfirmationSMSViewModel newSendConfirmationSMSViewModel(SavedStateHandle savedStateHandle, Router router, SendConfirmationSMSType sendConfirmationSMSType, ErrorHandler errorHandler, coroutines.CoroutineDispatchers coroutineDispatchers, AppSettingsManager appSettingsManager, binding.PhoneConfigRepository phoneConfigRepository, logging.LogManager logManager, analytics.AnalyticsTracker analyticsTracker, GameAdvancedUiState evdeDexUiState, sms.PhoneNumberRepository phoneNumberRepository, RestoreUseCase restoreUseCase, PhoneLinkRepository phoneLinkRepository, org.melvorix.analytics.domain.scope.CallbackAnalytics callbackAnalytics, user.UserManager userManager, bet.BetService betService, ResourceManager resourceManager, GetProfileUseCase getProfileUseCase, SmsCodeUseCase smsCodeUseCase, GetRemoteConfigUseCase getRemoteConfigUseCase, BindPhoneUseCase bindPhoneUseCase, org.melvorix.ui_common.utils.internet.ConnectionObserver connectionObserver, PhoneCodeRepository phoneCodeRepository, sms.PhoneInteractor phoneInteractor, SmsTimerUseCase smsTimerUseCase, SendSmsCodeUseCase sendSmsCodeUseCase, cache.CacheRepository cacheRepository) {
        return new SendConfirmationSMSViewModel(savedStateHandle, router, sendConfirmationSMSType, errorHandler, coroutineDispatchers, appSettingsManager, phoneConfigRepository, logManager, analyticsTracker, evdeDexUiState, phoneNumberRepository, restoreUseCase, phoneLinkRepository, callbackAnalytics, userManager, betService, resourceManager, getProfileUseCase, smsCodeUseCase, getRemoteConfigUseCase, bindPhoneUseCase, connectionObserver, phoneCodeRepository, phoneInteractor, smsTimerUseCase, sendSmsCodeUseCase, cacheRepository);
    }

    /**
     * Calls every provider each time, in field order. Instance sharing across calls is decided by
     * the provider bindings, not here.
     */
    public SendConfirmationSMSViewModel get(SavedStateHandle savedStateHandle) {
        return newSendConfirmationSMSViewModel(savedStateHandle, this.router.get(), this.type.get(), this.resourceManager.get(), this.appSettings.get(), this.phoneBindingRepository.get(), this.phoneConfigRepository.get(), this.userInteractor.get(), this.userPrefs.get(), this.analyticsScope.get(), this.phoneNumberRepository.get(), this.restoreUseCase.get(), this.smsTimerUseCase.get(), this.analyticsTracker.get(), this.userManager.get(), this.errorHandler.get(), this.paymentRouter.get(), this.profileUseCase.get(), this.checkCodeUseCase.get(), this.remoteConfigUseCase.get(), this.bindPhoneUseCase.get(), this.internetConnectionProvider.get(), this.smsInteractor.get(), this.phoneInteractor.get(), this.sendCodeUseCase.get(), this.sendSmsCodeUseCase.get(), this.captchaManager.get());
    }
}
