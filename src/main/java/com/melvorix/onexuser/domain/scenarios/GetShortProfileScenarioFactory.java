/*
 * Supplies GetShortProfileScenario instances for Dagger from a GetProfileUseCase provider and a
 * GetUserUseCase provider. get() resolves the profile use case first and the user use case second.
 * newInstance passes both in that order to the scenario constructor, so each call returns a new
 * scenario.
 */
package com.melvorix.onexuser.domain.scenarios;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;
import com.melvorix.onexuser.domain.usecases.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShortProfileScenarioFactory implements Factory<GetShortProfileScenario> {
  public final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  public final Provider<GetUserUseCase> getUserUseCaseProvider;

  public GetShortProfileScenarioFactory(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  public static GetShortProfileScenarioFactory create(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GetShortProfileScenarioFactory(getProfileUseCaseProvider, getUserUseCaseProvider);
  }

  /**
   * Builds a scenario straight from two ready use cases, bypassing the providers.
   */
  public static GetShortProfileScenario newInstance(GetProfileUseCase getProfileUseCase,
      GetUserUseCase getUserUseCase) {
    return new GetShortProfileScenario(getProfileUseCase, getUserUseCase);
  }

  @Override
  public GetShortProfileScenario get() {
    return newInstance(getProfileUseCaseProvider.get(), getUserUseCaseProvider.get());
  }
}
