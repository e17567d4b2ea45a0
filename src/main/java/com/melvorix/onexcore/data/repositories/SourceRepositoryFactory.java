package com.melvorix.onexcore.data.repositories;

import dagger.internal.Factory;

import config.ApplicationSettingsDataSource;

import zc.a_2;

public final class SourceRepositoryFactory implements Factory<SourceRepository> {
  public final a_2<ApplicationSettingsDataSource> sourceProvider;

  public SourceRepositoryFactory(a_2<ApplicationSettingsDataSource> sourceProvider) {
    // The provider is stored without a null check; a null one surfaces only later as a
    // NullPointerException inside get().
    this.sourceProvider = sourceProvider;
  }

  public static SourceRepositoryFactory create(
      a_2<ApplicationSettingsDataSource> sourceProvider) {
    return new SourceRepositoryFactory(sourceProvider);
  }

  public static SourceRepository newInstance(ApplicationSettingsDataSource applicationSettings) {
    return new SourceRepository(applicationSettings);
  }

  @Override
  public SourceRepository get() {
    return newInstance(sourceProvider.get());
  }
}
