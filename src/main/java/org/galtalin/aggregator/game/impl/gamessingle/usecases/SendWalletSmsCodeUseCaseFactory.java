/*
 * Builds a SendWalletSmsCodeUseCase from a WalletSmsRepository and a TokenRefresher, each taken
 * from a Provider the factory keeps. get() resolves the repository first, then the token
 * refresher, and passes both to newInstance, so each get() returns a new use case object.
 * WalletMoneyViewModelFactory takes this use case as one of its dependencies.
 */
package org.galtalin.aggregator.game.impl.gamessingle.usecases;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import org.galtalin.aggregator.game.impl.gamessingle.data.repositories.WalletSmsRepository;

import javax.inject.Provider;

public final class SendWalletSmsCodeUseCaseFactory implements Factory<SendWalletSmsCodeUseCase> {
    public final Provider<WalletSmsRepository> repositoryProvider;
    public final Provider<TokenRefresher> tokenRefresherProvider;

    public SendWalletSmsCodeUseCaseFactory(Provider<WalletSmsRepository> repositoryProvider,
            Provider<TokenRefresher> tokenRefresherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.tokenRefresherProvider = tokenRefresherProvider;
    }

    @Override
    public SendWalletSmsCodeUseCase get() {
        // If either provider throws, the exception propagates and no use case is built.
        return newInstance(repositoryProvider.get(), tokenRefresherProvider.get());
    }

    public static SendWalletSmsCodeUseCaseFactory create(
            Provider<WalletSmsRepository> repositoryProvider, Provider<TokenRefresher> tokenRefresherProvider) {
        return new SendWalletSmsCodeUseCaseFactory(repositoryProvider, tokenRefresherProvider);
    }

    /**
     * Builds the use case directly from objects the caller already holds, bypassing the providers.
     */
    public static SendWalletSmsCodeUseCase newInstance(WalletSmsRepository repository,
            TokenRefresher tokenRefresher) {
        return new SendWalletSmsCodeUseCase(repository, tokenRefresher);
    }
}
