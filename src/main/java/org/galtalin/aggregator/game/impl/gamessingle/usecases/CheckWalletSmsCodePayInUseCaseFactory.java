/*
 * Builds a CheckWalletSmsCodePayInUseCase from a WalletSmsRepository and a TokenRefresher, each
 * taken from a Provider the factory keeps. get() resolves the repository first, then the token
 * refresher, and passes both to newInstance, so each get() returns a new use case object. This use
 * case is one of the inputs that SmsSendViewModelFactory resolves.
 */
package org.galtalin.aggregator.game.impl.gamessingle.usecases;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import org.galtalin.aggregator.game.impl.gamessingle.data.repositories.WalletSmsRepository;

import javax.inject.Provider;

public final class CheckWalletSmsCodePayInUseCaseFactory implements Factory<CheckWalletSmsCodePayInUseCase> {
    public final Provider<WalletSmsRepository> repositoryProvider;
    public final Provider<TokenRefresher> tokenRefresherProvider;

    public CheckWalletSmsCodePayInUseCaseFactory(Provider<WalletSmsRepository> repositoryProvider,
            Provider<TokenRefresher> tokenRefresherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.tokenRefresherProvider = tokenRefresherProvider;
    }

    @Override
    public CheckWalletSmsCodePayInUseCase get() {
        // If either provider throws, the exception propagates and no use case is built.
        return newInstance(repositoryProvider.get(), tokenRefresherProvider.get());
    }

    public static CheckWalletSmsCodePayInUseCaseFactory create(
            Provider<WalletSmsRepository> repositoryProvider, Provider<TokenRefresher> tokenRefresherProvider) {
        return new CheckWalletSmsCodePayInUseCaseFactory(repositoryProvider, tokenRefresherProvider);
    }

    /**
     * Builds the use case directly from a repository and a token refresher the caller already
     * holds, bypassing the providers.
     */
    public static CheckWalletSmsCodePayInUseCase newInstance(
            WalletSmsRepository repository,
            TokenRefresher tokenRefresher) {
        return new CheckWalletSmsCodePayInUseCase(repository, tokenRefresher);
    }
}
