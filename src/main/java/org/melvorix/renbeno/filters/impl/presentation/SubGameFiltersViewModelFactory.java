/*
 * Builds SubGameFiltersViewModel for Dagger from providers of CoroutineDispatchers,
 * SubGameFiltersStateSource and LottieConfigurator. Nothing is resolved at construction. get()
 * asks each provider once, in the order dispatchers, state, Lottie configurator, and passes the
 * results through newInstance to the view model constructor.
 */
package org.melvorix.renbeno.filters.impl.presentation;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import lottie.LottieConfigurator;
import subgamefilters.SubGameFiltersStateSource;
import javax.inject.Provider;

public final class SubGameFiltersViewModelFactory implements Factory<SubGameFiltersViewModel> {
    /**
     * Declared first but consumed last; the constructor's parameter order, not field order, fixes
     * the argument positions.
     */
    public final Provider<LottieConfigurator> lottieConfiguratorProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<SubGameFiltersStateSource> stateProvider;

    public SubGameFiltersViewModelFactory(Provider<CoroutineDispatchers> coroutineDispatchers, Provider<SubGameFiltersStateSource> state, Provider<LottieConfigurator> lottieConfigurator) {
        this.coroutineDispatchersProvider = coroutineDispatchers;
        this.stateProvider = state;
        this.lottieConfiguratorProvider = lottieConfigurator;
    }

    public static SubGameFiltersViewModelFactory create(Provider<CoroutineDispatchers> coroutineDispatchers, Provider<SubGameFiltersStateSource> state, Provider<LottieConfigurator> lottieConfigurator) {
        return new SubGameFiltersViewModelFactory(coroutineDispatchers, state, lottieConfigurator);
    }

    public static SubGameFiltersViewModel newInstance(CoroutineDispatchers coroutineDispatchers, SubGameFiltersStateSource state, LottieConfigurator lottieConfigurator) {
        return new SubGameFiltersViewModel(coroutineDispatchers, state, lottieConfigurator);
    }

    /**
     * Returns a new SubGameFiltersViewModel per call, and if a provider throws, the providers
     * after it are not queried.
     */
    @Override
    public SubGameFiltersViewModel get() {
        return newInstance(this.coroutineDispatchersProvider.get(), this.stateProvider.get(), this.lottieConfiguratorProvider.get());
    }
}
