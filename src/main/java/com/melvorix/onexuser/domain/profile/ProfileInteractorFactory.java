package com.melvorix.onexuser.domain.profile;

import com.melvorix.onexuser.data.profile.ProfileRepository;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import zc.a_2;

/**
 * Combines a ProfileRepository with a TokenRefresher; both are resolved on every get(), so this
 * factory never hands out the same interactor twice.
 */
public final class ProfileInteractorFactory implements Factory<ProfileInteractor> {
  public final a_2<ProfileRepository> profileRepositoryProvider;

  public final a_2<TokenRefresher> tokenRefresherProvider;

  public ProfileInteractorFactory(
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<TokenRefresher> tokenRefresherProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  public static ProfileInteractorFactory create(
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<TokenRefresher> tokenRefresherProvider) {
    return new ProfileInteractorFactory(profileRepositoryProvider, tokenRefresherProvider);
  }

  public static ProfileInteractor newInstance(
      ProfileRepository profileRepository, TokenRefresher tokenRefresher) {
    return new ProfileInteractor(profileRepository, tokenRefresher);
  }

  @Override
  public ProfileInteractor get() {
    // Provider order matches the constructor: repository first, refresher second.
    return newInstance(profileRepositoryProvider.get(), tokenRefresherProvider.get());
  }
}
