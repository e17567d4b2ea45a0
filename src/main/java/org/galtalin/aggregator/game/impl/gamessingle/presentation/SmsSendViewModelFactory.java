/*
 * Builds an SmsSendViewModel from nine dependencies: three wallet SMS use cases (resend, check for
 * pay-in, check for pay-out), a LogManager, an AnalyticsTracker, CoroutineDispatchers,
 * CallbackAnalytics, a UserInteractor and an ErrorHandler. The factory keeps one Provider per
 * dependency. get() resolves all nine and hands them to newInstance, which calls the view model
 * constructor. Each get() produces a new view model; whether the dependencies behind it are shared
 * depends on how each provider is bound.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation;

import com.melvorix.onexuser.domain.user.UserInteractor;

import dagger.internal.Factory;

import org.melvorix.analytics.domain.scope.CallbackAnalytics;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.galtalin.aggregator.game.impl.gamessingle.usecases.CheckWalletSmsCodePayInUseCase;
import org.galtalin.aggregator.game.impl.gamessingle.usecases.CheckWalletSmsCodePayOutUseCase;
import org.galtalin.aggregator.game.impl.gamessingle.usecases.ResendWalletSmsCodeUseCase;

import javax.inject.Provider;

public final class SmsSendViewModelFactory implements Factory<SmsSendViewModel> {
    public final Provider<ResendWalletSmsCodeUseCase> resendWalletSmsCodeUseCaseProvider;
    public final Provider<CheckWalletSmsCodePayInUseCase> checkWalletSmsCodePayInUseCaseProvider;
    public final Provider<CheckWalletSmsCodePayOutUseCase> checkWalletSmsCodePayOutUseCaseProvider;
    /**
     * Read each field from here down by its declared type: balanceProvider supplies a LogManager,
     * settingsProvider an AnalyticsTracker, paramsProvider CoroutineDispatchers, analyticsProvider
     * CallbackAnalytics, userProvider a UserInteractor and resourceManagerProvider an
     * ErrorHandler.
     */
    public final Provider<logging.LogManager> balanceProvider;
    public final Provider<org.melvorix.analytics.domain.AnalyticsTracker> settingsProvider;
    public final Provider<coroutines.CoroutineDispatchers> paramsProvider;
    public final Provider<CallbackAnalytics> analyticsProvider;
    public final Provider<UserInteractor> userProvider;
    public final Provider<ErrorHandler> resourceManagerProvider;

    public SmsSendViewModelFactory(
            Provider<ResendWalletSmsCodeUseCase> resendWalletSmsCodeUseCaseProvider,
            Provider<CheckWalletSmsCodePayInUseCase> checkWalletSmsCodePayInUseCaseProvider,
            Provider<CheckWalletSmsCodePayOutUseCase> checkWalletSmsCodePayOutUseCaseProvider,
            Provider<logging.LogManager> balanceProvider, Provider<org.melvorix.analytics.domain.AnalyticsTracker> settingsProvider,
            Provider<coroutines.CoroutineDispatchers> paramsProvider,
            Provider<CallbackAnalytics> analyticsProvider, Provider<UserInteractor> userProvider,
            Provider<ErrorHandler> resourceManagerProvider) {
        // This only stores the providers and calls none of them. A provider that fails therefore
        // fails on get(), not when the factory is built.
        this.resendWalletSmsCodeUseCaseProvider = resendWalletSmsCodeUseCaseProvider;
        this.checkWalletSmsCodePayInUseCaseProvider = checkWalletSmsCodePayInUseCaseProvider;
        this.checkWalletSmsCodePayOutUseCaseProvider = checkWalletSmsCodePayOutUseCaseProvider;
        this.balanceProvider = balanceProvider;
        this.settingsProvider = settingsProvider;
        this.paramsProvider = paramsProvider;
        this.analyticsProvider = analyticsProvider;
        this.userProvider = userProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public SmsSendViewModel get() {
        // Each provider is called once per get(), in the same order as newInstance's parameters.
        // If one throws, the later providers are not called and no view model is returned.
        return newInstance(
                resendWalletSmsCodeUseCaseProvider.get(),
                checkWalletSmsCodePayInUseCaseProvider.get(),
                checkWalletSmsCodePayOutUseCaseProvider.get(),
                balanceProvider.get(),
                settingsProvider.get(),
                paramsProvider.get(),
                analyticsProvider.get(),
                userProvider.get(),
                resourceManagerProvider.get());
    }

    /**
     * create takes the same parameters in the same order as the constructor and only forwards
     * them.
     */
    public static SmsSendViewModelFactory create(
            Provider<ResendWalletSmsCodeUseCase> resendWalletSmsCodeUseCaseProvider,
            Provider<CheckWalletSmsCodePayInUseCase> checkWalletSmsCodePayInUseCaseProvider,
            Provider<CheckWalletSmsCodePayOutUseCase> checkWalletSmsCodePayOutUseCaseProvider,
            Provider<logging.LogManager> balanceProvider,
            Provider<org.melvorix.analytics.domain.AnalyticsTracker> settingsProvider,
            Provider<coroutines.CoroutineDispatchers> paramsProvider,
            Provider<CallbackAnalytics> analyticsProvider,
            Provider<UserInteractor> userProvider,
            Provider<ErrorHandler> resourceManagerProvider) {
        return new SmsSendViewModelFactory(
                resendWalletSmsCodeUseCaseProvider,
                checkWalletSmsCodePayInUseCaseProvider,
                checkWalletSmsCodePayOutUseCaseProvider,
                balanceProvider,
                settingsProvider,
                paramsProvider,
                analyticsProvider,
                userProvider,
                resourceManagerProvider);
    }

    /**
     * newInstance bypasses the providers, so a caller that already holds the nine objects can
     * build the view model directly. Every argument goes through unchanged and in order to the
     * SmsSendViewModel constructor.
     */
    public static SmsSendViewModel newInstance(
            ResendWalletSmsCodeUseCase resendWalletSmsCodeUseCase,
            CheckWalletSmsCodePayInUseCase checkWalletSmsCodePayInUseCase,
            CheckWalletSmsCodePayOutUseCase checkWalletSmsCodePayOutUseCase,
            logging.LogManager balanceProvider,
            org.melvorix.analytics.domain.AnalyticsTracker settingsProvider, coroutines.CoroutineDispatchers paramsProvider,
            CallbackAnalytics analyticsProvider,
            UserInteractor userProvider,
            ErrorHandler resourceManagerProvider) {
        return new SmsSendViewModel(
                resendWalletSmsCodeUseCase,
                checkWalletSmsCodePayInUseCase,
                checkWalletSmsCodePayOutUseCase,
                balanceProvider,
                settingsProvider,
                paramsProvider,
                analyticsProvider,
                userProvider,
                resourceManagerProvider);
    }
}
