/*
 * Creates OnboardingSectionsDataSource objects from a ScreenDataProvider, a UserRepository and a
 * GetRemoteConfigUseCase, each held behind a javax.inject.Provider. get resolves the three
 * providers in that order and passes them to newInstance, which calls the data source constructor.
 */
package org.melvorix.onboarding_section.impl.domain;

import dagger.internal.Factory;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

import screendata.ScreenDataProvider;

import userdata.UserRepository;

import javax.inject.Provider;

public final class OnboardingSectionsDataSource_Factory implements Factory<OnboardingSectionsDataSource> {
  /**
   * This field has no Provider suffix, unlike the other two, but it is also a Provider and is
   * resolved on every get.
   */
  public final Provider<ScreenDataProvider> screenDataProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider;

  public OnboardingSectionsDataSource_Factory(Provider<ScreenDataProvider> screenDataProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.screenDataProvider = screenDataProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public OnboardingSectionsDataSource get() {
    // Every call builds a new OnboardingSectionsDataSource, and no instance is cached here.
    return newInstance(screenDataProvider.get(), userRepositoryProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static OnboardingSectionsDataSource_Factory create(
      Provider<ScreenDataProvider> screenDataProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider) {
    // create only wraps the constructor and resolves none of the providers.
    return new OnboardingSectionsDataSource_Factory(screenDataProvider, userRepositoryProvider, remoteConfigUseCaseProvider);
  }

  public static OnboardingSectionsDataSource newInstance(ScreenDataProvider screenDataProvider,
      UserRepository userRepository, GetRemoteConfigUseCase remoteConfigUseCase) {
    return new OnboardingSectionsDataSource(screenDataProvider, userRepository, remoteConfigUseCase);
  }
}
