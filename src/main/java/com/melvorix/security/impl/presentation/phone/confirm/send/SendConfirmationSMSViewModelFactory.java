/*
 * Creates SendConfirmationSMSViewModel instances from 26 stored providers and a SavedStateHandle
 * given on each call. The constructor and create only keep the providers. get resolves each
 * provider once, in field order, and hands the results to newSendConfirmationSMSViewModel, which
 * passes them by position to the view model constructor. The SendConfirmationSMSType also comes
 * from a provider, so its value is set by the injection wiring rather than read from the
 * SavedStateHandle here. Several field names do not match the types they hold.
 */
package com.melvorix.security.impl.presentation.phone.confirm.send;

import javax.inject.Provider;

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

import appsettings.AppSettingsManager;

/**
 * Holds only final provider fields, so one factory can create many view models. Whether those view
 * models share dependencies depends on each provider's binding.
 */
public final class SendConfirmationSMSViewModelFactory {
    public final Provider<Router> router;
    /**
     * Supplies the SendConfirmationSMSType, which get passes as the third argument, right after
     * the router.
     */
    public final Provider<SendConfirmationSMSType> type;
    /**
     * Named resourceManager but supplies the ErrorHandler.
     */
    public final Provider<ErrorHandler> resourceManager;
    public final Provider<coroutines.CoroutineDispatchers> appSettings;
    /**
     * Named phoneBindingRepository but supplies the AppSettingsManager, which fills the
     * appSettingsManager parameter sixth.
     */
    public final Provider<AppSettingsManager> phoneBindingRepository;
    public final Provider<binding.PhoneConfigRepository> phoneConfigRepository;
    public final Provider<logging.LogManager> userInteractor;
    public final Provider<analytics.AnalyticsTracker> userPrefs;
    /**
     * Holds binding.GameAdvancedUiState, imported from the binding package. The check-code factory
     * uses a type with the same simple name from an analytics package, so the two are distinct
     * types.
     */
    public final Provider<GameAdvancedUiState> analyticsScope;
    public final Provider<sms.PhoneNumberRepository> phoneNumberRepository;
    public final Provider<RestoreUseCase> restoreUseCase;
    /**
     * Named smsTimerUseCase but supplies the PhoneLinkRepository. The SmsTimerUseCase comes from
     * sendCodeUseCase further down, so trace slots by type.
     */
    public final Provider<PhoneLinkRepository> smsTimerUseCase;
    public final Provider<org.melvorix.analytics.domain.scope.CallbackAnalytics> analyticsTracker;
    public final Provider<user.UserManager> userManager;
    /**
     * Named errorHandler but supplies the BetService.
     */
    public final Provider<bet.BetService> errorHandler;
    /**
     * Named paymentRouter but supplies the ResourceManager.
     */
    public final Provider<ResourceManager> paymentRouter;
    public final Provider<GetProfileUseCase> profileUseCase;
    /**
     * Named checkCodeUseCase but supplies the SmsCodeUseCase.
     */
    public final Provider<SmsCodeUseCase> checkCodeUseCase;
    public final Provider<GetRemoteConfigUseCase> remoteConfigUseCase;
    public final Provider<BindPhoneUseCase> bindPhoneUseCase;
    public final Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver> internetConnectionProvider;
    /**
     * Named smsInteractor but supplies the PhoneCodeRepository.
     */
    public final Provider<PhoneCodeRepository> smsInteractor;
    public final Provider<sms.PhoneInteractor> phoneInteractor;
    public final Provider<SmsTimerUseCase> sendCodeUseCase;
    public final Provider<SendSmsCodeUseCase> sendSmsCodeUseCase;
    /**
     * Named captchaManager but supplies the CacheRepository, which is the last argument of the
     * view model.
     */
    public final Provider<cache.CacheRepository> captchaManager;

    /**
     * Stores each provider without resolving or checking it. A null provider surfaces as a
     * NullPointerException only when get calls it.
     */
    public SendConfirmationSMSViewModelFactory(Provider<Router> router, Provider<SendConfirmationSMSType> type, Provider<ErrorHandler> resourceManager, Provider<coroutines.CoroutineDispatchers> appSettings, Provider<AppSettingsManager> phoneBindingRepository, Provider<binding.PhoneConfigRepository> phoneConfigRepository, Provider<logging.LogManager> userInteractor, Provider<analytics.AnalyticsTracker> userPrefs, Provider<GameAdvancedUiState> analyticsScope, Provider<sms.PhoneNumberRepository> phoneNumberRepository, Provider<RestoreUseCase> restoreUseCase, Provider<PhoneLinkRepository> smsTimerUseCase, Provider<org.melvorix.analytics.domain.scope.CallbackAnalytics> analyticsTracker, Provider<user.UserManager> userManager, Provider<bet.BetService> errorHandler, Provider<ResourceManager> paymentRouter, Provider<GetProfileUseCase> profileUseCase, Provider<SmsCodeUseCase> checkCodeUseCase, Provider<GetRemoteConfigUseCase> remoteConfigUseCase, Provider<BindPhoneUseCase> bindPhoneUseCase, Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver> internetConnectionProvider, Provider<PhoneCodeRepository> smsInteractor, Provider<sms.PhoneInteractor> phoneInteractor, Provider<SmsTimerUseCase> sendCodeUseCase, Provider<SendSmsCodeUseCase> sendSmsCodeUseCase, Provider<cache.CacheRepository> captchaManager) {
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
     * Forwards provider through provider26 in order, so providerN fills the Nth field. For
     * example, provider12 becomes smsTimerUseCase (a PhoneLinkRepository) and provider26 becomes
     * captchaManager (a CacheRepository).
     */
    public static SendConfirmationSMSViewModelFactory create(Provider<Router> provider, Provider<SendConfirmationSMSType> provider2, Provider<ErrorHandler> provider3, Provider<coroutines.CoroutineDispatchers> provider4, Provider<AppSettingsManager> provider5, Provider<binding.PhoneConfigRepository> provider6, Provider<logging.LogManager> provider7, Provider<analytics.AnalyticsTracker> provider8, Provider<GameAdvancedUiState> provider9, Provider<sms.PhoneNumberRepository> provider10, Provider<RestoreUseCase> provider11, Provider<PhoneLinkRepository> provider12, Provider<org.melvorix.analytics.domain.scope.CallbackAnalytics> provider13, Provider<user.UserManager> provider14, Provider<bet.BetService> provider15, Provider<ResourceManager> provider16, Provider<GetProfileUseCase> provider17, Provider<SmsCodeUseCase> provider18, Provider<GetRemoteConfigUseCase> provider19, Provider<BindPhoneUseCase> provider20, Provider<org.melvorix.ui_common.utils.internet.ConnectionObserver> provider21, Provider<PhoneCodeRepository> provider22, Provider<sms.PhoneInteractor> provider23, Provider<SmsTimerUseCase> provider24, Provider<SendSmsCodeUseCase> provider25, Provider<cache.CacheRepository> provider26) {
        return new SendConfirmationSMSViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26);
    }

    /**
     * Builds the view model from already-resolved instances, so it can be used without providers.
     * The 27 arguments go to the constructor in exactly the order received, with SavedStateHandle
     * first.
     */
    public static SendConfirmationSMSViewModel newSendConfirmationSMSViewModel(SavedStateHandle savedStateHandle, Router router, SendConfirmationSMSType sendConfirmationSMSType, ErrorHandler errorHandler, coroutines.CoroutineDispatchers coroutineDispatchers, AppSettingsManager appSettingsManager, binding.PhoneConfigRepository phoneConfigRepository, logging.LogManager logManager, analytics.AnalyticsTracker analyticsTracker, GameAdvancedUiState evdeDexUiState, sms.PhoneNumberRepository phoneNumberRepository, RestoreUseCase restoreUseCase, PhoneLinkRepository phoneLinkRepository, org.melvorix.analytics.domain.scope.CallbackAnalytics callbackAnalytics, user.UserManager userManager, bet.BetService betService, ResourceManager resourceManager, GetProfileUseCase getProfileUseCase, SmsCodeUseCase smsCodeUseCase, GetRemoteConfigUseCase getRemoteConfigUseCase, BindPhoneUseCase bindPhoneUseCase, org.melvorix.ui_common.utils.internet.ConnectionObserver connectionObserver, PhoneCodeRepository phoneCodeRepository, sms.PhoneInteractor phoneInteractor, SmsTimerUseCase smsTimerUseCase, SendSmsCodeUseCase sendSmsCodeUseCase, cache.CacheRepository cacheRepository) {
        return new SendConfirmationSMSViewModel(savedStateHandle, router, sendConfirmationSMSType, errorHandler, coroutineDispatchers, appSettingsManager, phoneConfigRepository, logManager, analyticsTracker, evdeDexUiState, phoneNumberRepository, restoreUseCase, phoneLinkRepository, callbackAnalytics, userManager, betService, resourceManager, getProfileUseCase, smsCodeUseCase, getRemoteConfigUseCase, bindPhoneUseCase, connectionObserver, phoneCodeRepository, phoneInteractor, smsTimerUseCase, sendSmsCodeUseCase, cacheRepository);
    }

    /**
     * Calls every provider's get on each invocation, left to right, so changing the field order
     * here changes which type reaches which parameter. If one provider throws, no view model is
     * created, although the earlier providers have already been resolved. Example: this.type.get()
     * supplies the third argument and this.captchaManager.get() the 27th.
     */
    public SendConfirmationSMSViewModel get(SavedStateHandle savedStateHandle) {
        return newSendConfirmationSMSViewModel(savedStateHandle, this.router.get(), this.type.get(), this.resourceManager.get(), this.appSettings.get(), this.phoneBindingRepository.get(), this.phoneConfigRepository.get(), this.userInteractor.get(), this.userPrefs.get(), this.analyticsScope.get(), this.phoneNumberRepository.get(), this.restoreUseCase.get(), this.smsTimerUseCase.get(), this.analyticsTracker.get(), this.userManager.get(), this.errorHandler.get(), this.paymentRouter.get(), this.profileUseCase.get(), this.checkCodeUseCase.get(), this.remoteConfigUseCase.get(), this.bindPhoneUseCase.get(), this.internetConnectionProvider.get(), this.smsInteractor.get(), this.phoneInteractor.get(), this.sendCodeUseCase.get(), this.sendSmsCodeUseCase.get(), this.captchaManager.get());
    }
}
