package com.melvorix.onexcore.domain.usecase;

import dagger.internal.Factory;

import domain.DomainSource;

import zc.a_2;

public final class DomainUseCaseFactory implements Factory<DomainUseCase> {
  public final a_2<DomainSource> repositoryProvider;

  public DomainUseCaseFactory(a_2<DomainSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DomainUseCaseFactory create(a_2<DomainSource> repositoryProvider) {
    return new DomainUseCaseFactory(repositoryProvider);
  }

  /**
   * Takes a DomainSource, not a DomainRepository; this call must stay in step with DomainUseCase's
   * single constructor parameter.
   */
  public static DomainUseCase newInstance(DomainSource repository) {
    return new DomainUseCase(repository);
  }

  @Override
  public DomainUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
