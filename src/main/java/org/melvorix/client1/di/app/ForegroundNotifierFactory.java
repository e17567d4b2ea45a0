/*
 * Supplies an ErrorHandler by feeding seven dependencies to
 * AppModule.INSTANCE.provideErrorHandler. Six of them are resolved eagerly on every get(). The
 * CacheClearer is passed as a dagger Lazy, so it is not built when the handler is created but on
 * the Lazy's first get(), and only once for that Lazy. Each get() wraps remoteProvider in a new
 * Lazy, so this once-only caching applies per handler, not across handlers.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import cache.CacheClearer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flags.FlagsRepository;

import javax.inject.Provider;

import org.melvorix.client1.util.Foreground;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;

import resources.ResourceManager;

import settings.AppSettings;

public final class ForegroundNotifierFactory implements Factory<ErrorHandler> {
    public final Provider<AppSettings> appProvider;
    /**
     * The field names don't follow the types: eventsProvider yields a ResourceManager,
     * prefsProvider a FlagsRepository and remoteProvider a CacheClearer.
     */
    public final Provider<ResourceManager> eventsProvider;
    public final Provider<Foreground> foregroundProvider;
    public final Provider<Context> contextProvider;
    public final Provider<GetRemoteConfigUseCase> useCaseProvider;
    public final Provider<FlagsRepository> prefsProvider;
    public final Provider<CacheClearer> remoteProvider;

    public ForegroundNotifierFactory(Provider<AppSettings> appProvider, Provider<ResourceManager> eventsProvider, Provider<Foreground> foregroundProvider, Provider<Context> contextProvider, Provider<GetRemoteConfigUseCase> useCaseProvider, Provider<FlagsRepository> prefsProvider, Provider<CacheClearer> remoteProvider) {
        this.appProvider = appProvider;
        this.eventsProvider = eventsProvider;
        this.foregroundProvider = foregroundProvider;
        this.contextProvider = contextProvider;
        this.useCaseProvider = useCaseProvider;
        this.prefsProvider = prefsProvider;
        this.remoteProvider = remoteProvider;
    }

    public static ForegroundNotifierFactory create(Provider<AppSettings> appProvider, Provider<ResourceManager> eventsProvider, Provider<Foreground> foregroundProvider, Provider<Context> contextProvider, Provider<GetRemoteConfigUseCase> useCaseProvider, Provider<FlagsRepository> prefsProvider, Provider<CacheClearer> remoteProvider) {
        return new ForegroundNotifierFactory(appProvider, eventsProvider, foregroundProvider, contextProvider, useCaseProvider, prefsProvider, remoteProvider);
    }

    /**
     * remote is a Lazy, so provideErrorHandler receives a handle and resolves the CacheClearer
     * only if it calls remote.get().
     */
    public static ErrorHandler provideNotifier(AppSettings app, ResourceManager events, Foreground foreground, Context context, GetRemoteConfigUseCase useCase, FlagsRepository prefs, Lazy<CacheClearer> remote) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideErrorHandler(app, events, foreground, context, useCase, prefs, remote));
    }

    @Override
    public ErrorHandler get() {
        // DoubleCheck.lazy wraps the provider with double-checked locking. The first get() on the
        // Lazy calls remoteProvider.get(), and later calls return that same object, even across
        // threads.
        return provideNotifier(appProvider.get(), eventsProvider.get(), foregroundProvider.get(), contextProvider.get(), useCaseProvider.get(), prefsProvider.get(), DoubleCheck.lazy(remoteProvider));
    }
}
