package org.melvorix.client1.di.app;

import creator.ServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import service.ServiceWrapper;

/**
 * contextProvider yields a ServiceCreator, not a Context. Each get() resolves it and builds a new
 * ServiceWrapper.
 */
public final class ServiceWrapperFactory implements Factory<ServiceWrapper> {
    public final Provider<ServiceCreator> contextProvider;

    public ServiceWrapperFactory(Provider<ServiceCreator> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ServiceWrapper provideService(ServiceCreator context) {
        // Throws NullPointerException if the builder returns null.
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.Companion.provideServiceWrapper(context));
    }

    public static ServiceWrapperFactory create(Provider<ServiceCreator> contextProvider) {
        return new ServiceWrapperFactory(contextProvider);
    }

    @Override
    public ServiceWrapper get() {
        return provideService(contextProvider.get());
    }
}
