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

import routing.Router;

import settings.AppSettingsManager;

import tracking.AnalyticsTracker;

import zc.a_2;

/**
 * Implements no factory interface and has no get(). Callers must pass a SavedStateHandle to
 * createViewModel, while the fifteen other dependencies come from stored sources.
 */
public final class WalletMoneyViewModelFactory {
    public final a_2<Router> userManagerProvider;
    public final a_2<SendWalletSmsCodeUseCase> sendWalletSmsCodeUseCaseProvider;
    public final a_2<Navigator> navigatorProvider;
    public final a_2<TokenRefresher> tokenRefresherProvider;
    public final a_2<walletdata.WalletDataSource> walletDataProvider;
    public final a_2<GetBalanceByIdUseCase> featureProvider;
    public final a_2<errors.ErrorDependency> errorHandlerProvider;
    public final a_2<LogManager> gameProvider;
    public final a_2<AnalyticsTracker> promoProvider;
    public final a_2<CoroutineDispatchers> accountProvider;
    public final a_2<UserInteractor> userProvider;
    public final a_2<ErrorHandler> resourceManagerProvider;
    public final a_2<CallbackAnalytics> analyticsScopeProvider;
    public final a_2<DispatcherHolder> dispatcherProvider;
    public final a_2<AppSettingsManager> settingsProvider;

    /**
     * Stores the fifteen sources without reading any of them. The order here has to match create
     * and newInstance, because values travel by position.
     */
    public WalletMoneyViewModelFactory(
            a_2<Router> userManagerProvider,
            a_2<SendWalletSmsCodeUseCase> sendWalletSmsCodeUseCaseProvider,
            a_2<Navigator> navigatorProvider,
            a_2<TokenRefresher> tokenRefresherProvider,
            a_2<walletdata.WalletDataSource> walletDataProvider,
            a_2<GetBalanceByIdUseCase> featureProvider,
            a_2<errors.ErrorDependency> errorHandlerProvider,
            a_2<LogManager> gameProvider,
            a_2<AnalyticsTracker> promoProvider,
            a_2<CoroutineDispatchers> accountProvider,
            a_2<UserInteractor> userProvider,
            a_2<ErrorHandler> resourceManagerProvider,
            a_2<CallbackAnalytics> analyticsScopeProvider,
            a_2<DispatcherHolder> dispatcherProvider,
            a_2<AppSettingsManager> settingsProvider) {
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
            a_2<Router> userManagerProvider,
            a_2<SendWalletSmsCodeUseCase> sendWalletSmsCodeUseCaseProvider,
            a_2<Navigator> navigatorProvider,
            a_2<TokenRefresher> tokenRefresherProvider,
            a_2<walletdata.WalletDataSource> walletDataProvider,
            a_2<GetBalanceByIdUseCase> featureProvider,
            a_2<errors.ErrorDependency> errorHandlerProvider,
            a_2<LogManager> gameProvider,
            a_2<AnalyticsTracker> promoProvider,
            a_2<CoroutineDispatchers> accountProvider,
            a_2<UserInteractor> userProvider,
            a_2<ErrorHandler> resourceManagerProvider,
            a_2<CallbackAnalytics> analyticsScopeProvider,
            a_2<DispatcherHolder> dispatcherProvider,
            a_2<AppSettingsManager> settingsProvider) {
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
