package org.galtalin.logout.impl.domain.usecases;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import usersettings.SettingsRepository;

import zc.a_2;

/**
 * Supplies LogoutUseCase from a token refresher and a settings repository; nothing is cached, so
 * every get() constructs a new use case.
 */
public final class LogoutUseCaseFactory implements dagger.internal.Factory<LogoutUseCase> {
    public final a_2<TokenRefresher> tokenRefresherProvider;
    public final a_2<SettingsRepository> settingsProvider;

    public LogoutUseCaseFactory(a_2<TokenRefresher> tokenRefresherProvider, a_2<SettingsRepository> settingsProvider) {
        this.tokenRefresherProvider = tokenRefresherProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LogoutUseCaseFactory create(a_2<TokenRefresher> tokenRefresherProvider, a_2<SettingsRepository> settingsProvider) {
        return new LogoutUseCaseFactory(tokenRefresherProvider, settingsProvider);
    }

    /**
     * Usable outside the graph when both dependencies are already at hand.
     */
    public static LogoutUseCase newInstance(TokenRefresher tokenRefresher, SettingsRepository settingsRepository) {
        return new LogoutUseCase(tokenRefresher, settingsRepository);
    }

    @Override
    public LogoutUseCase get() {
        return newInstance(this.tokenRefresherProvider.get(), this.settingsProvider.get());
    }
}
