/*
 * Builds a ResendWalletSmsCodeUseCase from a WalletSmsRepository and a TokenRefresher, each taken
 * from a Provider the factory keeps. get() resolves the repository first, then the token
 * refresher, and passes both to newInstance, so each get() returns a new use case object. This use
 * case is one of the inputs that SmsSendViewModelFactory resolves.
 */
package org.galtalin.aggregator.game.impl.gamessingle.usecases;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import org.galtalin.aggregator.game.impl.gamessingle.data.repositories.WalletSmsRepository;

import javax.inject.Provider;

public final class ResendWalletSmsCodeUseCaseFactory implements Factory<ResendWalletSmsCodeUseCase> {
    public final Provider<WalletSmsRepository> repositoryProvider;
    public final Provider<TokenRefresher> tokenRefresherProvider;

    public ResendWalletSmsCodeUseCaseFactory(Provider<WalletSmsRepository> repositoryProvider,
            Provider<TokenRefresher> tokenRefresherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.tokenRefresherProvider = tokenRefresherProvider;
    }

    @Override
    public ResendWalletSmsCodeUseCase get() {
        // If either provider throws, the exception propagates and no use case is built.
        return newInstance(repositoryProvider.get(), tokenRefresherProvider.get());
    }

    public static ResendWalletSmsCodeUseCaseFactory create(
            Provider<WalletSmsRepository> repositoryProvider, Provider<TokenRefresher> tokenRefresherProvider) {
        return new ResendWalletSmsCodeUseCaseFactory(repositoryProvider, tokenRefresherProvider);
    }

    /**
     * Builds the use case directly from objects the caller already holds, bypassing the providers.
     */
    public static ResendWalletSmsCodeUseCase newInstance(
            WalletSmsRepository repository,
            TokenRefresher tokenRefresher) {
        return new ResendWalletSmsCodeUseCase(repository, tokenRefresher);
    }
}
