/*
 * Supplies a LimitsDependency, despite the class name, built by
 * AppModuleProvides.INSTANCE.provideLimitsDependency from a Dependency. Each get() resolves the
 * Dependency and calls the module again, caching nothing.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dependency.Dependency;

import javax.inject.Provider;

import limits.LimitsDependency;

public final class ProviderFactory implements Factory<LimitsDependency> {
    public final Provider<Dependency> dependencyProvider;

    public ProviderFactory(Provider<Dependency> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static ProviderFactory create(Provider<Dependency> dependencyProvider) {
        return new ProviderFactory(dependencyProvider);
    }

    public static LimitsDependency provideService(Dependency dependency) {
        // A null LimitsDependency is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideLimitsDependency(dependency));
    }

    @Override
    public LimitsDependency get() {
        return provideService(dependencyProvider.get());
    }
}
