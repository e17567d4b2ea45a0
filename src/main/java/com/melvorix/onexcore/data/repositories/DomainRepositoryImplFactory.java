/*
 * Supplies DomainRepositoryImpl instances for Dagger: get() resolves a DomainService from the held
 * provider, and newInstance passes it to the DomainRepositoryImpl constructor.
 */
package com.melvorix.onexcore.data.repositories;

import dagger.internal.Factory;

import config.DomainService;

import javax.inject.Provider;

public final class DomainRepositoryImplFactory implements Factory<DomainRepositoryImpl> {
  public final Provider<DomainService> dataSourceProvider;

  public DomainRepositoryImplFactory(Provider<DomainService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static DomainRepositoryImplFactory create(Provider<DomainService> dataSourceProvider) {
    return new DomainRepositoryImplFactory(dataSourceProvider);
  }

  public static DomainRepositoryImpl newInstance(DomainService dataSource) {
    return new DomainRepositoryImpl(dataSource);
  }

  @Override
  public DomainRepositoryImpl get() {
    // The factory caches nothing, so two get() calls yield two distinct repositories; whether they
    // share one DomainService depends on that provider's binding.
    return newInstance(dataSourceProvider.get());
  }
}
