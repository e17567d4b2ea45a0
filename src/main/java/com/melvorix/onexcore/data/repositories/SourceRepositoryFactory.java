/*
 * Supplies SourceRepository instances for Dagger, built from an ApplicationSettingsDataSource that
 * get() takes from the stored provider and passes through newInstance to the constructor.
 */
package com.melvorix.onexcore.data.repositories;

import dagger.internal.Factory;

import settings.ApplicationSettingsDataSource;

import javax.inject.Provider;

public final class SourceRepositoryFactory implements Factory<SourceRepository> {
  public final Provider<ApplicationSettingsDataSource> sourceProvider;

  public SourceRepositoryFactory(Provider<ApplicationSettingsDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static SourceRepositoryFactory create(
      Provider<ApplicationSettingsDataSource> sourceProvider) {
    return new SourceRepositoryFactory(sourceProvider);
  }

  /**
   * Can be called directly with a ready ApplicationSettingsDataSource, which bypasses the
   * provider.
   */
  public static SourceRepository newInstance(ApplicationSettingsDataSource applicationSettings) {
    return new SourceRepository(applicationSettings);
  }

  @Override
  public SourceRepository get() {
    return newInstance(sourceProvider.get());
  }
}
