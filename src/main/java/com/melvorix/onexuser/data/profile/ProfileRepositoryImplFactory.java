package com.melvorix.onexuser.data.profile;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import config.ApplicationSettingsDataSource;

import config.RequestParamsDataSource;

import json.GsonRepository;

import coroutines.CoroutineDispatchers;

import profile.ProfileLocalDataSource;

import profile.ProfileLocalSource;

import zc.a_2;

/**
 * Seven providers feed ProfileRepositoryImpl one-to-one. A new constructor parameter needs a new
 * field, a new constructor and create() parameter, and a matching newInstance() argument.
 */
public final class ProfileRepositoryImplFactory implements Factory<ProfileRepositoryImpl> {
  public final a_2<ProfileLocalSource> localSourceProvider;

  public final a_2<ProfileLocalDataSource> remoteSourceProvider;

  public final a_2<RequestParamsDataSource> apiServiceProvider;

  public final a_2<GsonRepository> userServiceProvider;

  public final a_2<ApplicationSettingsDataSource> settingsProvider;

  public final a_2<TokenRefresher> tokenRefresherProvider;

  public final a_2<CoroutineDispatchers> tokenStorageProvider;

  public ProfileRepositoryImplFactory(
      a_2<ProfileLocalSource> localSourceProvider,
      a_2<ProfileLocalDataSource> remoteSourceProvider,
      a_2<RequestParamsDataSource> apiServiceProvider,
      a_2<GsonRepository> userServiceProvider,
      a_2<ApplicationSettingsDataSource> settingsProvider,
      a_2<TokenRefresher> tokenRefresherProvider,
      a_2<CoroutineDispatchers> tokenStorageProvider) {
    // Providers are kept unchecked; a null one fails only when get() dereferences it.
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.settingsProvider = settingsProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static ProfileRepositoryImplFactory create(
      a_2<ProfileLocalSource> localSourceProvider,
      a_2<ProfileLocalDataSource> remoteSourceProvider,
      a_2<RequestParamsDataSource> apiServiceProvider,
      a_2<GsonRepository> userServiceProvider,
      a_2<ApplicationSettingsDataSource> settingsProvider,
      a_2<TokenRefresher> tokenRefresherProvider,
      a_2<CoroutineDispatchers> tokenStorageProvider) {
    return new ProfileRepositoryImplFactory(
        localSourceProvider,
        remoteSourceProvider,
        apiServiceProvider,
        userServiceProvider,
        settingsProvider,
        tokenRefresherProvider,
        tokenStorageProvider);
  }

  public static ProfileRepositoryImpl newInstance(
      ProfileLocalSource localSource,
      ProfileLocalDataSource remoteSource,
      RequestParamsDataSource apiService,
      GsonRepository userService,
      ApplicationSettingsDataSource settings,
      TokenRefresher tokenRefresher,
      CoroutineDispatchers tokenStorage) {
    // All seven parameter types differ, so getting the order wrong against the constructor is a
    // compile error rather than a silent swap.
    return new ProfileRepositoryImpl(
        localSource,
        remoteSource,
        apiService,
        userService,
        settings,
        tokenRefresher,
        tokenStorage);
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Resolved left to right on each call; if any provider throws, the later ones are never asked
    // and no repository is built.
    return newInstance(
        localSourceProvider.get(),
        remoteSourceProvider.get(),
        apiServiceProvider.get(),
        userServiceProvider.get(),
        settingsProvider.get(),
        tokenRefresherProvider.get(),
        tokenStorageProvider.get());
  }
}
