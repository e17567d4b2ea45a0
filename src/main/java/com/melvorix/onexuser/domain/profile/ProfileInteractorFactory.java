/*
 * Supplies ProfileInteractor instances for Dagger from a ProfileRepository provider and a
 * TokenRefresher provider. get() resolves the repository first and the refresher second.
 * newInstance then passes both to the ProfileInteractor constructor, so each call yields a new
 * interactor.
 */
package com.melvorix.onexuser.domain.profile;

import com.melvorix.onexuser.data.profile.ProfileRepository;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractorFactory implements Factory<ProfileInteractor> {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<TokenRefresher> tokenRefresherProvider;

  public ProfileInteractorFactory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TokenRefresher> tokenRefresherProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  public static ProfileInteractorFactory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TokenRefresher> tokenRefresherProvider) {
    return new ProfileInteractorFactory(profileRepositoryProvider, tokenRefresherProvider);
  }

  /**
   * Lets callers build an interactor from ready objects without providers; both arguments go to
   * the constructor unchanged and in the same order.
   */
  public static ProfileInteractor newInstance(
      ProfileRepository profileRepository, TokenRefresher tokenRefresher) {
    return new ProfileInteractor(profileRepository, tokenRefresher);
  }

  @Override
  public ProfileInteractor get() {
    return newInstance(profileRepositoryProvider.get(), tokenRefresherProvider.get());
  }
}
