/*
 * Wraps a OneXCoreService as a ServiceInterface by passing it to
 * AppModule.INSTANCE.provideService, fetching the service again on each get(). OneXCoreService is
 * the type UserManagerFactory produces, so this factory consumes that factory's output when the
 * two are wired together.
 */
package org.melvorix.client1.di.app;

import com.melvorix.onexcore.OneXCoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

import service.ServiceInterface;

public final class ServiceProviderFactory implements Factory<ServiceInterface> {
  public final DependencyProvider<OneXCoreService> oneXCoreServiceProvider;

  public ServiceProviderFactory(DependencyProvider<OneXCoreService> oneXCoreServiceProvider) {
    this.oneXCoreServiceProvider = oneXCoreServiceProvider;
  }

  @Override
  public ServiceInterface get() {
    return provideService(oneXCoreServiceProvider.get());
  }

  public static ServiceProviderFactory create(DependencyProvider<OneXCoreService> oneXCoreServiceProvider) {
    return new ServiceProviderFactory(oneXCoreServiceProvider);
  }

  public static ServiceInterface provideService(OneXCoreService oneXCoreService) {
    // A null ServiceInterface from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideService(oneXCoreService));
  }
}
