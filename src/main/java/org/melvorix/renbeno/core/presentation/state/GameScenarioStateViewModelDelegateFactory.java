/*
 * Builds GameScenarioStateViewModelDelegate for Dagger from a GameCommonStateStreamUseCase
 * provider and two dispatcher providers. get() resolves the state use case, then
 * CoroutineDispatchers, then GameScenarioDispatchers, and passes them in that order through
 * newInstance to the delegate constructor.
 */
package org.melvorix.renbeno.core.presentation.state;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import gameusecases.GameCommonStateStreamUseCase;
import javax.inject.Provider;

public final class GameScenarioStateViewModelDelegateFactory implements Factory<GameScenarioStateViewModelDelegate> {
    /**
     * GameScenarioDispatchers and CoroutineDispatchers are separate types. This one is the
     * delegate's third argument and the other is its second.
     */
    public final Provider<GameScenarioDispatchers> dispatchersProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    public final Provider<GameCommonStateStreamUseCase> stateProvider;

    public GameScenarioStateViewModelDelegateFactory(Provider<GameCommonStateStreamUseCase> state, Provider<CoroutineDispatchers> coroutineDispatchers, Provider<GameScenarioDispatchers> dispatchers) {
        this.stateProvider = state;
        this.coroutineDispatchersProvider = coroutineDispatchers;
        this.dispatchersProvider = dispatchers;
    }

    public static GameScenarioStateViewModelDelegateFactory create(Provider<GameCommonStateStreamUseCase> state, Provider<CoroutineDispatchers> coroutineDispatchers, Provider<GameScenarioDispatchers> dispatchers) {
        return new GameScenarioStateViewModelDelegateFactory(state, coroutineDispatchers, dispatchers);
    }

    public static GameScenarioStateViewModelDelegate newInstance(GameCommonStateStreamUseCase state, CoroutineDispatchers coroutineDispatchers, GameScenarioDispatchers dispatchers) {
        return new GameScenarioStateViewModelDelegate(state, coroutineDispatchers, dispatchers);
    }

    /**
     * Resolves all three providers on each call, so every get() yields a new delegate; whether the
     * use case or dispatchers are shared depends on their bindings.
     */
    @Override
    public GameScenarioStateViewModelDelegate get() {
        return newInstance(this.stateProvider.get(), this.coroutineDispatchersProvider.get(), this.dispatchersProvider.get());
    }
}
