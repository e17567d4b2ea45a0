/*
 * Builds a CheckWalletSmsCodePayOutUseCase from a WalletSmsRepository and a TokenRefresher, each
 * taken from a Provider the factory keeps. get() resolves the repository first, then the token
 * refresher, and passes both to newInstance, so each get() returns a new use case object. This use
 * case is one of the inputs that SmsSendViewModelFactory resolves.
 */
package org.galtalin.aggregator.game.impl.gamessingle.usecases;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import org.galtalin.aggregator.game.impl.gamessingle.data.repositories.WalletSmsRepository;

import javax.inject.Provider;

public final class CheckWalletSmsCodePayOutUseCaseFactory implements Factory<CheckWalletSmsCodePayOutUseCase> {
    public final Provider<WalletSmsRepository> repositoryProvider;
    public final Provider<TokenRefresher> tokenRefresherProvider;

    /**
     * The second parameter is stored in tokenRefresherProvider, which get() reads to obtain the
     * TokenRefresher.
     */
    public CheckWalletSmsCodePayOutUseCaseFactory(Provider<WalletSmsRepository> repositoryProvider,
            Provider<TokenRefresher> tokenRefresherProvider1) {
        this.repositoryProvider = repositoryProvider;
        this.tokenRefresherProvider = tokenRefresherProvider1;
    }

    @Override
    public CheckWalletSmsCodePayOutUseCase get() {
        // If either provider throws, the exception propagates and no use case is built.
        return newInstance(repositoryProvider.get(), tokenRefresherProvider.get());
    }

    public static CheckWalletSmsCodePayOutUseCaseFactory create(
            Provider<WalletSmsRepository> repositoryProvider, Provider<TokenRefresher> tokenRefresherProvider) {
        return new CheckWalletSmsCodePayOutUseCaseFactory(repositoryProvider, tokenRefresherProvider);
    }

    /**
     * Builds the use case directly from objects the caller already holds, bypassing the providers.
     */
    public static CheckWalletSmsCodePayOutUseCase newInstance(
            WalletSmsRepository repository,
            TokenRefresher tokenRefresher) {
        return new CheckWalletSmsCodePayOutUseCase(repository, tokenRefresher);
    }
}
