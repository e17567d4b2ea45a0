/*
 * Supplies GetDomainUseCase instances for Dagger, each built by get() from a DomainRepository
 * freshly requested from the stored provider and passed through newInstance.
 */
package com.melvorix.onexcore.domain.usecase;

import dagger.internal.Factory;

import domain.DomainRepository;

import javax.inject.Provider;

public final class GetDomainUseCaseFactory implements Factory<GetDomainUseCase> {
  public final Provider<DomainRepository> repositoryProvider;

  public GetDomainUseCaseFactory(Provider<DomainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It keeps the provider without resolving it,
   * so no repository is requested until get() runs.
   */
  public static GetDomainUseCaseFactory create(Provider<DomainRepository> repositoryProvider) {
    return new GetDomainUseCaseFactory(repositoryProvider);
  }

  public static GetDomainUseCase newInstance(DomainRepository repository) {
    return new GetDomainUseCase(repository);
  }

  @Override
  public GetDomainUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
