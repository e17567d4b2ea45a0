/*
 * Dagger factory for LogoutUseCase: get() takes a TokenRefresher and a SettingsRepository from
 * their providers, in that order, and newInstance passes them to the use case constructor. No
 * instance is kept, so every get() builds a new use case.
 */
package org.galtalin.logout.impl.domain.usecases;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import usersettings.SettingsRepository;

import javax.inject.Provider;

public final class LogoutUseCaseFactory implements dagger.internal.Factory<LogoutUseCase> {
    public final Provider<TokenRefresher> tokenRefresherProvider;
    /**
     * Supplies the SettingsRepository, the second constructor argument.
     */
    public final Provider<SettingsRepository> settingsProvider;

    public LogoutUseCaseFactory(Provider<TokenRefresher> tokenRefresherProvider, Provider<SettingsRepository> settingsProvider) {
        this.tokenRefresherProvider = tokenRefresherProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LogoutUseCaseFactory create(Provider<TokenRefresher> tokenRefresherProvider, Provider<SettingsRepository> settingsProvider) {
        return new LogoutUseCaseFactory(tokenRefresherProvider, settingsProvider);
    }

    /**
     * For callers that already hold both dependencies and want to bypass the providers.
     */
    public static LogoutUseCase newInstance(TokenRefresher tokenRefresher, SettingsRepository settingsRepository) {
        return new LogoutUseCase(tokenRefresher, settingsRepository);
    }

    @Override
    public LogoutUseCase get() {
        return newInstance(this.tokenRefresherProvider.get(), this.settingsProvider.get());
    }
}
