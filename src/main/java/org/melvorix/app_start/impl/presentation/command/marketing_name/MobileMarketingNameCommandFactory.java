/*
 * Builds MobileMarketingNameCommand objects from four providers: the core service, the coroutine
 * dispatchers, a CancelAutoBetUseCase from the dictionaries package and a MarketingNameUseCase.
 * Each call to get resolves all four providers and forwards them through newInstance to the
 * command constructor, producing a new command per call.
 */
package org.melvorix.app_start.impl.presentation.command.marketing_name;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import dictionaries.CancelAutoBetUseCase;

import inject.Provider;

import org.melvorix.app_start.impl.domain.usecase.MarketingNameUseCase;

public final class MobileMarketingNameCommandFactory implements Factory<MobileMarketingNameCommand> {
    public final Provider<CancelAutoBetUseCase> marketingNameRepoProvider;
    public final Provider<MarketingNameUseCase> marketingUseCaseProvider;
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<OneXCoreService> onexcoreProvider;

    /**
     * The dispatchers are the second argument here. Create, newInstance and get use the same
     * order, which matches the command constructor.
     */
    public MobileMarketingNameCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<CoroutineDispatchers> prefsProvider, Provider<CancelAutoBetUseCase> marketingNameRepoProvider, Provider<MarketingNameUseCase> marketingUseCaseProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.prefsProvider = prefsProvider;
        this.marketingNameRepoProvider = marketingNameRepoProvider;
        this.marketingUseCaseProvider = marketingUseCaseProvider;
    }

    public static MobileMarketingNameCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<CoroutineDispatchers> prefsProvider, Provider<CancelAutoBetUseCase> marketingNameRepoProvider, Provider<MarketingNameUseCase> marketingUseCaseProvider) {
        return new MobileMarketingNameCommandFactory(onexcoreProvider, prefsProvider, marketingNameRepoProvider, marketingUseCaseProvider);
    }

    public static MobileMarketingNameCommand newInstance(OneXCoreService oneXCoreService, CoroutineDispatchers coroutineDispatchers, CancelAutoBetUseCase cancelAutoBetUseCase, MarketingNameUseCase marketingNameUseCase) {
        return new MobileMarketingNameCommand(oneXCoreService, coroutineDispatchers, cancelAutoBetUseCase, marketingNameUseCase);
    }

    @Override
    public MobileMarketingNameCommand get() {
        // The providers are queried from left to right in constructor order. Any exception from
        // one of them propagates, and no command is created.
        return newInstance(this.onexcoreProvider.get(), this.prefsProvider.get(), this.marketingNameRepoProvider.get(), this.marketingUseCaseProvider.get());
    }
}
