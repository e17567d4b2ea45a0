/*
 * Builds TimeDiffCommand objects from five providers: the core service, a time-diff repository, a
 * time-diff use case, a time storage and the coroutine dispatchers. The constructor or create
 * stores the providers. Each call to get resolves all five and passes them to newInstance, which
 * returns a new command every time.
 */
package org.melvorix.app_start.impl.presentation.command.other;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import inject.Provider;

import timediff.TimeDiffRepository;
import timediff.TimeDiffUseCase;

import timestorage.TimeStorage;

public final class TimeDiffCommandFactory implements Factory<TimeDiffCommand> {
    /**
     * The field order differs from the constructor order. The dispatchers are the last argument in
     * the constructor, create, newInstance and get.
     */
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<TimeDiffRepository> timeRepoProvider;
    public final Provider<OneXCoreService> onexcoreProvider;
    public final Provider<TimeStorage> timeStorageProvider;
    public final Provider<TimeDiffUseCase> timeDiffUseCaseProvider;

    public TimeDiffCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<TimeDiffRepository> timeRepoProvider, Provider<TimeDiffUseCase> timeDiffUseCaseProvider, Provider<TimeStorage> timeStorageProvider, Provider<CoroutineDispatchers> prefsProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.timeRepoProvider = timeRepoProvider;
        this.timeDiffUseCaseProvider = timeDiffUseCaseProvider;
        this.timeStorageProvider = timeStorageProvider;
        this.prefsProvider = prefsProvider;
    }

    public static TimeDiffCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<TimeDiffRepository> timeRepoProvider, Provider<TimeDiffUseCase> timeDiffUseCaseProvider, Provider<TimeStorage> timeStorageProvider, Provider<CoroutineDispatchers> prefsProvider) {
        return new TimeDiffCommandFactory(onexcoreProvider, timeRepoProvider, timeDiffUseCaseProvider, timeStorageProvider, prefsProvider);
    }

    /**
     * Builds the command directly from ready dependencies. get calls it after resolving the
     * providers.
     */
    public static TimeDiffCommand newInstance(OneXCoreService oneXCoreService, TimeDiffRepository timeDiffRepository, TimeDiffUseCase timeDiffUseCase, TimeStorage timeStorage, CoroutineDispatchers coroutineDispatchers) {
        return new TimeDiffCommand(oneXCoreService, timeDiffRepository, timeDiffUseCase, timeStorage, coroutineDispatchers);
    }

    @Override
    public TimeDiffCommand get() {
        // Arguments are evaluated left to right, so the repository is resolved before the use case
        // and the storage. An exception from any provider stops construction and propagates.
        return newInstance(this.onexcoreProvider.get(), this.timeRepoProvider.get(), this.timeDiffUseCaseProvider.get(), this.timeStorageProvider.get(), this.prefsProvider.get());
    }
}
