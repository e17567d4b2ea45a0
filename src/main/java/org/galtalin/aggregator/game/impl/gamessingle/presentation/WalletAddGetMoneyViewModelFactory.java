/*
 * Builds a WalletAddGetMoneyViewModel from a ProfileInteractor and an ErrorHandler, each supplied
 * through a Provider that the factory holds. get() resolves both providers and passes them to
 * newInstance, so every get() yields a new view model. create and newInstance are static routes to
 * the factory and to the view model.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation;

import com.melvorix.onexuser.domain.profile.ProfileInteractor;

import dagger.internal.Factory;

import org.melvorix.ui_common.utils.ErrorHandler;

import javax.inject.Provider;

public final class WalletAddGetMoneyViewModelFactory implements Factory<WalletAddGetMoneyViewModel> {
    public final Provider<ProfileInteractor> profileInteractorProvider;
    /**
     * resourceManagerProvider supplies an ErrorHandler, which newInstance passes as the view
     * model's second argument.
     */
    public final Provider<ErrorHandler> resourceManagerProvider;

    public WalletAddGetMoneyViewModelFactory(
            Provider<ProfileInteractor> profileInteractorProvider,
            Provider<ErrorHandler> resourceManagerProvider
    ) {
        this.profileInteractorProvider = profileInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public WalletAddGetMoneyViewModel get() {
        // ProfileInteractor is resolved before ErrorHandler; if either provider throws, no view
        // model is created.
        return newInstance(profileInteractorProvider.get(), resourceManagerProvider.get());
    }

    public static WalletAddGetMoneyViewModelFactory create(
            Provider<ProfileInteractor> profileInteractorProvider,
            Provider<ErrorHandler> resourceManagerProvider
    ) {
        return new WalletAddGetMoneyViewModelFactory(profileInteractorProvider, resourceManagerProvider);
    }

    public static WalletAddGetMoneyViewModel newInstance(
            ProfileInteractor profileInteractor,
            ErrorHandler resourceManager
    ) {
        return new WalletAddGetMoneyViewModel(profileInteractor, resourceManager);
    }
}
