package org.galtalin.aggregator.game.impl.gamessingle.presentation;

import androidx.lifecycle.SavedStateHandle;

import balance.GetBalanceByIdUseCase;

import com.melvorix.onexuser.domain.managers.TokenRefresher;
import com.melvorix.onexuser.domain.user.UserInteractor;

import coroutines.CoroutineDispatchers;

import dispatching.DispatcherHolder;

import logging.LogManager;

import navigation.Navigator;

import org.melvorix.analytics.domain.scope.CallbackAnalytics;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.galtalin.aggregator.game.impl.gamessingle.usecases.SendWalletSmsCodeUseCase;

import router.Router;

import appsettings.AppSettingsManager;

import org.melvorix.analytics.domain.AnalyticsTracker;

import javax.inject.Provider;

/**
 * Implements no factory interface and has no get(). Callers must pass a SavedStateHandle to
 * createViewModel, while the fifteen other dependencies come from stored sources.
 */
public final class WalletMoneyViewModelFactory {
    public final Provider<Router> userManagerProvider;
    public final Provider<SendWalletSmsCodeUseCase> sendWalletSmsCodeUseCaseProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<TokenRefresher> tokenRefresherProvider;
    public final Provider<walletdata.WalletDataSource> walletDataProvider;
    public final Provider<GetBalanceByIdUseCase> featureProvider;
    public final Provider<errors.ErrorDependency> errorHandlerProvider;
    public final Provider<LogManager> gameProvider;
    public final Provider<AnalyticsTracker> promoProvider;
    public final Provider<CoroutineDispatchers> accountProvider;
    public final Provider<UserInteractor> userProvider;
    public final Provider<ErrorHandler> resourceManagerProvider;
    public final Provider<CallbackAnalytics> analyticsScopeProvider;
    public final Provider<DispatcherHolder> dispatcherProvider;
    public final Provider<AppSettingsManager> settingsProvider;

    /**
     * Stores the fifteen sources without reading any of them. The order here has to match create
     * and newInstance, because values travel by position.
     */
    public WalletMoneyViewModelFactory(
            Provider<Router> userManagerProvider,
            Provider<SendWalletSmsCodeUseCase> sendWalletSmsCodeUseCaseProvider,
            Provider<Navigator> navigatorProvider,
            Provider<TokenRefresher> tokenRefresherProvider,
            Provider<walletdata.WalletDataSource> walletDataProvider,
            Provider<GetBalanceByIdUseCase> featureProvider,
            Provider<errors.ErrorDependency> errorHandlerProvider,
            Provider<LogManager> gameProvider,
            Provider<AnalyticsTracker> promoProvider,
            Provider<CoroutineDispatchers> accountProvider,
            Provider<UserInteractor> userProvider,
            Provider<ErrorHandler> resourceManagerProvider,
            Provider<CallbackAnalytics> analyticsScopeProvider,
            Provider<DispatcherHolder> dispatcherProvider,
            Provider<AppSettingsManager> settingsProvider) {
        this.userManagerProvider = userManagerProvider;
        this.sendWalletSmsCodeUseCaseProvider = sendWalletSmsCodeUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.tokenRefresherProvider = tokenRefresherProvider;
        this.walletDataProvider = walletDataProvider;
        this.featureProvider = featureProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.gameProvider = gameProvider;
        this.promoProvider = promoProvider;
        this.accountProvider = accountProvider;
        this.userProvider = userProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsScopeProvider = analyticsScopeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * The handle comes first, ahead of every resolved value, as newInstance expects. Every call
     * reads all fifteen sources again. Two view models from one factory share a dependency only if
     * its source returns the same object, but each receives whatever handle its own caller passed.
     */
    public WalletMoneyViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newInstance(
                savedStateHandle,
                userManagerProvider.get(),
                sendWalletSmsCodeUseCaseProvider.get(),
                navigatorProvider.get(),
                tokenRefresherProvider.get(),
                walletDataProvider.get(),
                featureProvider.get(),
                errorHandlerProvider.get(),
                gameProvider.get(),
                promoProvider.get(),
                accountProvider.get(),
                userProvider.get(),
                resourceManagerProvider.get(),
                analyticsScopeProvider.get(),
                dispatcherProvider.get(),
                settingsProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same fifteen sources in the same order.
     */
    public static WalletMoneyViewModelFactory create(
            Provider<Router> userManagerProvider,
            Provider<SendWalletSmsCodeUseCase> sendWalletSmsCodeUseCaseProvider,
            Provider<Navigator> navigatorProvider,
            Provider<TokenRefresher> tokenRefresherProvider,
            Provider<walletdata.WalletDataSource> walletDataProvider,
            Provider<GetBalanceByIdUseCase> featureProvider,
            Provider<errors.ErrorDependency> errorHandlerProvider,
            Provider<LogManager> gameProvider,
            Provider<AnalyticsTracker> promoProvider,
            Provider<CoroutineDispatchers> accountProvider,
            Provider<UserInteractor> userProvider,
            Provider<ErrorHandler> resourceManagerProvider,
            Provider<CallbackAnalytics> analyticsScopeProvider,
            Provider<DispatcherHolder> dispatcherProvider,
            Provider<AppSettingsManager> settingsProvider) {
        return new WalletMoneyViewModelFactory(
                userManagerProvider,
                sendWalletSmsCodeUseCaseProvider,
                navigatorProvider,
                tokenRefresherProvider,
                walletDataProvider,
                featureProvider,
                errorHandlerProvider,
                gameProvider,
                promoProvider,
                accountProvider,
                userProvider,
                resourceManagerProvider,
                analyticsScopeProvider,
                dispatcherProvider,
                settingsProvider);
    }

    /**
     * Passes every value by position to the WalletMoneyViewModel constructor, with the
     * SavedStateHandle first. When editing, go by type, not by name: userManagerProvider is a
     * Router, featureProvider a GetBalanceByIdUseCase, gameProvider a LogManager, promoProvider an
     * AnalyticsTracker and accountProvider CoroutineDispatchers. Inserting or moving a parameter
     * means changing createViewModel and the constructor call at the same position.
     */
    public static WalletMoneyViewModel newInstance(
            SavedStateHandle savedStateHandle,
            Router userManagerProvider,
            SendWalletSmsCodeUseCase sendWalletSmsCodeUseCase,
            Navigator navigatorProvider,
            TokenRefresher tokenRefresherProvider,
            walletdata.WalletDataSource walletDataProvider,
            GetBalanceByIdUseCase featureProvider,
            errors.ErrorDependency errorHandlerProvider,
            LogManager gameProvider,
            AnalyticsTracker promoProvider,
            CoroutineDispatchers accountProvider,
            UserInteractor userProvider,
            ErrorHandler resourceManagerProvider,
            CallbackAnalytics analyticsScopeProvider,
            DispatcherHolder dispatcherProvider,
            AppSettingsManager settingsProvider) {
        return new WalletMoneyViewModel(
                savedStateHandle,
                userManagerProvider,
                sendWalletSmsCodeUseCase,
                navigatorProvider,
                tokenRefresherProvider,
                walletDataProvider,
                featureProvider,
                errorHandlerProvider,
                gameProvider,
                promoProvider,
                accountProvider,
                userProvider,
                resourceManagerProvider,
                analyticsScopeProvider,
                dispatcherProvider,
                settingsProvider);
    }
}
