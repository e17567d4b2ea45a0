/*
 * Creates GetAggregatorOnboardingSectionsScenario objects from three providers: a
 * GetProfileUseCase, a GetRemoteConfigUseCase and a GetAuthorizationStateUseCase. The providers
 * are stored by the constructor or by create. Each get resolves all three and hands them to
 * newInstance, which calls the scenario constructor with them in that same order.
 */
package org.melvorix.onboarding_section.impl.domain;

import authorization.GetAuthorizationStateUseCase;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;

import dagger.internal.Factory;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

import javax.inject.Provider;

public final class GetAggregatorOnboardingSectionsScenario_Factory implements Factory<GetAggregatorOnboardingSectionsScenario> {
  public final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  public final Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * Supplies the GetAuthorizationStateUseCase that becomes the scenario's third argument.
   */
  public final Provider<GetAuthorizationStateUseCase> appSettingsManagerProvider;

  public GetAggregatorOnboardingSectionsScenario_Factory(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetAuthorizationStateUseCase> appSettingsManagerProvider) {
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
  }

  @Override
  public GetAggregatorOnboardingSectionsScenario get() {
    // Resolves the providers left to right on every call, so each call produces a new scenario
    // object, and an exception from an earlier provider stops the later ones from being called.
    return newInstance(getProfileUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), appSettingsManagerProvider.get());
  }

  public static GetAggregatorOnboardingSectionsScenario_Factory create(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetAuthorizationStateUseCase> appSettingsManagerProvider) {
    return new GetAggregatorOnboardingSectionsScenario_Factory(getProfileUseCaseProvider, remoteConfigUseCaseProvider, appSettingsManagerProvider);
  }

  public static GetAggregatorOnboardingSectionsScenario newInstance(
      GetProfileUseCase getProfileUseCase, GetRemoteConfigUseCase remoteConfigUseCase,
      GetAuthorizationStateUseCase appSettingsManager) {
    // Takes instances that are already resolved. The three types differ, so a swapped argument
    // fails to compile.
    return new GetAggregatorOnboardingSectionsScenario(getProfileUseCase, remoteConfigUseCase, appSettingsManager);
  }
}
