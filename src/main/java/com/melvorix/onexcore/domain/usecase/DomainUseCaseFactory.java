/*
 * Supplies DomainUseCase instances for Dagger: get() resolves a DomainSource from the held
 * provider and passes it through newInstance to the DomainUseCase constructor.
 */
package com.melvorix.onexcore.domain.usecase;

import dagger.internal.Factory;

import domain.DomainSource;

import javax.inject.Provider;

public final class DomainUseCaseFactory implements Factory<DomainUseCase> {
  public final Provider<DomainSource> repositoryProvider;

  public DomainUseCaseFactory(Provider<DomainSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DomainUseCaseFactory create(Provider<DomainSource> repositoryProvider) {
    return new DomainUseCaseFactory(repositoryProvider);
  }

  public static DomainUseCase newInstance(DomainSource repository) {
    return new DomainUseCase(repository);
  }

  @Override
  public DomainUseCase get() {
    // A null provider field fails here with a NullPointerException, because the constructor stores
    // it without a check.
    return newInstance(repositoryProvider.get());
  }
}
