/*
 * Supplies a ProfileUseCase by resolving six dependencies and passing them in order to
 * AppModule.INSTANCE.provideProfileUseCase. All six are resolved eagerly on each get(), none of
 * them lazily. The module is called again every time, so nothing is cached here. provideUseCase is
 * the static path for callers that already hold the values.
 */
package org.melvorix.client1.di.app;

import analytics.AnalyticsDependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.settings2.DebugSettings;

import dependencies.TokenDependency;

import domain.GetServiceUseCase;

import javax.inject.Provider;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

import router.AppScreensProvider;

import usecases.ProfileUseCase;

public final class ProfileUseCaseFactory implements Factory<ProfileUseCase> {
    public final Provider<GetRemoteConfigUseCase> remoteConfigProvider;
    /**
     * Several names don't follow the types: dataProvider yields an AppScreensProvider, apiProvider
     * a GetServiceUseCase and contextProvider a DebugSettings, not a Context. Positions in
     * provideUseCase, not these names, decide which value goes where.
     */
    public final Provider<AppScreensProvider> dataProvider;
    public final Provider<GetServiceUseCase> apiProvider;
    public final Provider<DebugSettings> contextProvider;
    public final Provider<AnalyticsDependency> analyticsProvider;
    public final Provider<TokenDependency> tokenProvider;

    public ProfileUseCaseFactory(Provider<GetRemoteConfigUseCase> remoteConfigProvider, Provider<AppScreensProvider> dataProvider, Provider<GetServiceUseCase> apiProvider, Provider<DebugSettings> contextProvider, Provider<AnalyticsDependency> analyticsProvider, Provider<TokenDependency> tokenProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.dataProvider = dataProvider;
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.tokenProvider = tokenProvider;
    }

    public static ProfileUseCaseFactory create(Provider<GetRemoteConfigUseCase> remoteConfigProvider, Provider<AppScreensProvider> dataProvider, Provider<GetServiceUseCase> apiProvider, Provider<DebugSettings> contextProvider, Provider<AnalyticsDependency> analyticsProvider, Provider<TokenDependency> tokenProvider) {
        return new ProfileUseCaseFactory(remoteConfigProvider, dataProvider, apiProvider, contextProvider, analyticsProvider, tokenProvider);
    }

    /**
     * The argument order must match provideProfileUseCase: remote config, screens provider,
     * service use case, debug settings, analytics, token. A null return becomes a
     * NullPointerException.
     */
    public static ProfileUseCase provideUseCase(GetRemoteConfigUseCase remoteConfig, AppScreensProvider data, GetServiceUseCase api, DebugSettings context, AnalyticsDependency analytics, TokenDependency token) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProfileUseCase(remoteConfig, data, api, context, analytics, token));
    }

    @Override
    public ProfileUseCase get() {
        // Providers are resolved left to right, so any work they do runs in field order, starting
        // with remote config and ending with the token.
        return provideUseCase(remoteConfigProvider.get(), dataProvider.get(), apiProvider.get(), contextProvider.get(), analyticsProvider.get(), tokenProvider.get());
    }
}
