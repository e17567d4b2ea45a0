/*
 * Supplies a ServiceWrapper through AppModuleProvides.INSTANCE.provideServiceWrapper from one
 * ServiceGenerator dependency, the same type GsonServiceFactory in this package produces. The
 * provider is stored at construction and resolved only in get().
 */
package org.melvorix.client1.di.app;

import network.ServiceGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import service.ServiceWrapper;

/**
 * contextProvider yields a ServiceGenerator, not a Context. Each get() resolves it and builds a new
 * ServiceWrapper.
 */
public final class ServiceWrapperFactory implements Factory<ServiceWrapper> {
    public final Provider<ServiceGenerator> contextProvider;

    public ServiceWrapperFactory(Provider<ServiceGenerator> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ServiceWrapper provideService(ServiceGenerator context) {
        // checkNotNullFromProvides throws a NullPointerException if provideServiceWrapper returns
        // null, so get() never yields null.
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideServiceWrapper(context));
    }

    public static ServiceWrapperFactory create(Provider<ServiceGenerator> contextProvider) {
        return new ServiceWrapperFactory(contextProvider);
    }

    @Override
    public ServiceWrapper get() {
        return provideService(contextProvider.get());
    }
}
