/*
 * Supplies ProfileRepositoryImpl instances for Dagger from seven providers: a ProfileLocalSource,
 * a ProfileLocalDataSource, a RequestParamsDataSource, a GsonRepository, an
 * ApplicationSettingsDataSource, a TokenRefresher and a CoroutineDispatchers. The constructor and
 * create only store these providers, so nothing is resolved until get(). get() resolves each
 * provider once per call, in field order, and passes the seven results by position through
 * newInstance to the repository constructor.
 */
package com.melvorix.onexuser.data.profile;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import settings.ApplicationSettingsDataSource;

import requestparams.RequestParamsDataSource;

import preferences.GsonRepository;

import coroutines.CoroutineDispatchers;

import datasources.ProfileLocalDataSource;

import datasources.ProfileLocalSource;

import javax.inject.Provider;

public final class ProfileRepositoryImplFactory implements Factory<ProfileRepositoryImpl> {
  public final Provider<ProfileLocalSource> localSourceProvider;

  /**
   * Typed as ProfileLocalDataSource, it fills the second constructor slot, right after the
   * ProfileLocalSource.
   */
  public final Provider<ProfileLocalDataSource> remoteSourceProvider;

  public final Provider<RequestParamsDataSource> apiServiceProvider;

  /**
   * Supplies the GsonRepository passed fourth.
   */
  public final Provider<GsonRepository> userServiceProvider;

  public final Provider<ApplicationSettingsDataSource> settingsProvider;

  public final Provider<TokenRefresher> tokenRefresherProvider;

  /**
   * Supplies the CoroutineDispatchers value passed last to the repository.
   */
  public final Provider<CoroutineDispatchers> tokenStorageProvider;

  public ProfileRepositoryImplFactory(
      Provider<ProfileLocalSource> localSourceProvider,
      Provider<ProfileLocalDataSource> remoteSourceProvider,
      Provider<RequestParamsDataSource> apiServiceProvider,
      Provider<GsonRepository> userServiceProvider,
      Provider<ApplicationSettingsDataSource> settingsProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<CoroutineDispatchers> tokenStorageProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.settingsProvider = settingsProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static ProfileRepositoryImplFactory create(
      Provider<ProfileLocalSource> localSourceProvider,
      Provider<ProfileLocalDataSource> remoteSourceProvider,
      Provider<RequestParamsDataSource> apiServiceProvider,
      Provider<GsonRepository> userServiceProvider,
      Provider<ApplicationSettingsDataSource> settingsProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<CoroutineDispatchers> tokenStorageProvider) {
    return new ProfileRepositoryImplFactory(
        localSourceProvider,
        remoteSourceProvider,
        apiServiceProvider,
        userServiceProvider,
        settingsProvider,
        tokenRefresherProvider,
        tokenStorageProvider);
  }

  /**
   * Builds the repository from already resolved objects. The parameter order here is the order in
   * which the ProfileRepositoryImpl constructor receives them, so any reordering must be made
   * here, in the constructor call and in get().
   */
  public static ProfileRepositoryImpl newInstance(
      ProfileLocalSource localSource,
      ProfileLocalDataSource remoteSource,
      RequestParamsDataSource apiService,
      GsonRepository userService,
      ApplicationSettingsDataSource settings,
      TokenRefresher tokenRefresher,
      CoroutineDispatchers tokenStorage) {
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
    // Each call returns a new repository. Whether its dependencies are shared with earlier ones
    // depends on each provider's own binding scope.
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
