/*
 * Builds a GameSingleViewModel from a GameParams and a Router, each taken from its own Provider
 * when get() runs. The factory holds the providers rather than the objects, so each get() call
 * asks both providers again and returns a new view model.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation;

import dagger.internal.Factory;

import router.Router;

import javax.inject.Provider;

public final class GameSingleViewModelFactory implements Factory<GameSingleViewModel> {
    public final Provider<navigation.GameParams> firstDependencyProvider;
    public final Provider<Router> secondDependencyProvider;

    public GameSingleViewModelFactory(Provider<navigation.GameParams> firstDependencyProvider, Provider<Router> secondDependencyProvider) {
        this.firstDependencyProvider = firstDependencyProvider;
        this.secondDependencyProvider = secondDependencyProvider;
    }

    @Override
    public GameSingleViewModel get() {
        // Providers are resolved in parameter order, GameParams first and then Router; if either
        // throws, no view model is built.
        return newInstance(firstDependencyProvider.get(), secondDependencyProvider.get());
    }

    /**
     * create and newInstance are static routes that build the factory or the view model directly,
     * without calling get().
     */
    public static GameSingleViewModelFactory create(Provider<navigation.GameParams> firstDependencyProvider, Provider<Router> secondDependencyProvider) {
        return new GameSingleViewModelFactory(firstDependencyProvider, secondDependencyProvider);
    }

    public static GameSingleViewModel newInstance(navigation.GameParams firstDependency, Router secondDependency) {
        return new GameSingleViewModel(firstDependency, secondDependency);
    }
}
