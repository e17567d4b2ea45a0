/*
 * Supplies UserServiceRepository instances for Dagger: get() obtains a GsonRepository from the
 * stored provider and passes it through newInstance to the UserServiceRepository constructor.
 */
package com.melvorix.onexuser.data.repositories;

import dagger.internal.Factory;

import preferences.GsonRepository;

import javax.inject.Provider;

public final class UserServiceRepositoryFactory implements Factory<UserServiceRepository> {
  public final Provider<GsonRepository> userServiceProvider;

  public UserServiceRepositoryFactory(Provider<GsonRepository> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static UserServiceRepositoryFactory create(
      Provider<GsonRepository> userServiceProvider) {
    return new UserServiceRepositoryFactory(userServiceProvider);
  }

  public static UserServiceRepository newInstance(GsonRepository userService) {
    return new UserServiceRepository(userService);
  }

  @Override
  public UserServiceRepository get() {
    // Resolves the provider on each call and returns a new repository; the factory keeps no
    // instance of its own.
    return newInstance(userServiceProvider.get());
  }
}
