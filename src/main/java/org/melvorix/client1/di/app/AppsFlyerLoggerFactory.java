/*
 * Assembles an AppsFlyerLogger from ten inputs gathered through providers and passes them, in a
 * fixed order, to AppModule.INSTANCE.provideAppsFlyerLogger. Every input except the settings is
 * resolved eagerly on each get() call. The SettingsDependency provider is instead wrapped with
 * DoubleCheck.lazy, so it is consulted only when that wrapper is first read. The factory stores
 * only the providers and never caches the logger, so repeated get() calls each go through the
 * module method again.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import appconfig.ApplicationSettingsDataSource;
import requestparams.RequestParamsDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flags.FlagsRepository;

import inject.DependencyProvider;

import lazy.LazyDependency;

import org.melvorix.analytics.data.repositories.CustomBTagBWRepository;
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger;

import session.SessionDependency;

import settings.SettingsDependency;

import tracking.LoggerDependency;
import tracking.RepositoryDependency;
import tracking.TrackerDependency;

public final class AppsFlyerLoggerFactory implements Factory<AppsFlyerLogger> {
  public final DependencyProvider<Context> contextProvider;

  /**
   * get() never calls this provider directly. It passes the provider wrapped in DoubleCheck.lazy,
   * so the settings lookup happens only when the resulting LazyDependency is first read, and that
   * value is then kept for later reads.
   */
  public final DependencyProvider<SettingsDependency> settingsDependencyProvider;

  public final DependencyProvider<RepositoryDependency> repositoryDependencyProvider;

  public final DependencyProvider<CustomBTagBWRepository> customBTagBWRepositoryProvider;

  public final DependencyProvider<TrackerDependency> trackerDependencyProvider;

  public final DependencyProvider<RequestParamsDataSource> requestParamsDataSourceProvider;

  public final DependencyProvider<ApplicationSettingsDataSource> applicationSettingsDataSourceProvider;

  public final DependencyProvider<LoggerDependency> loggerDependencyProvider;

  public final DependencyProvider<FlagsRepository> flagsRepositoryProvider;

  public final DependencyProvider<SessionDependency> sessionDependencyProvider;

  public AppsFlyerLoggerFactory(DependencyProvider<Context> contextProvider,
      DependencyProvider<SettingsDependency> settingsDependencyProvider,
      DependencyProvider<RepositoryDependency> repositoryDependencyProvider,
      DependencyProvider<CustomBTagBWRepository> customBTagBWRepositoryProvider,
      DependencyProvider<TrackerDependency> trackerDependencyProvider,
      DependencyProvider<RequestParamsDataSource> requestParamsDataSourceProvider,
      DependencyProvider<ApplicationSettingsDataSource> applicationSettingsDataSourceProvider,
      DependencyProvider<LoggerDependency> loggerDependencyProvider,
      DependencyProvider<FlagsRepository> flagsRepositoryProvider,
      DependencyProvider<SessionDependency> sessionDependencyProvider) {
    this.contextProvider = contextProvider;
    this.settingsDependencyProvider = settingsDependencyProvider;
    this.repositoryDependencyProvider = repositoryDependencyProvider;
    this.customBTagBWRepositoryProvider = customBTagBWRepositoryProvider;
    this.trackerDependencyProvider = trackerDependencyProvider;
    this.requestParamsDataSourceProvider = requestParamsDataSourceProvider;
    this.applicationSettingsDataSourceProvider = applicationSettingsDataSourceProvider;
    this.loggerDependencyProvider = loggerDependencyProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.sessionDependencyProvider = sessionDependencyProvider;
  }

  @Override
  public AppsFlyerLogger get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order,
    // from context first to session last. If one of them throws, the later ones are not called and
    // no logger is built. DoubleCheck.lazy makes a new wrapper on each call, so the remembered
    // settings value is shared within one logger but not across loggers.
    return provideAppsFlyerLogger(contextProvider.get(), DoubleCheck.lazy(settingsDependencyProvider), repositoryDependencyProvider.get(), customBTagBWRepositoryProvider.get(), trackerDependencyProvider.get(), requestParamsDataSourceProvider.get(), applicationSettingsDataSourceProvider.get(), loggerDependencyProvider.get(), flagsRepositoryProvider.get(), sessionDependencyProvider.get());
  }

  /**
   * This static entry point stands in for the constructor and only forwards the ten providers in
   * the same order.
   */
  public static AppsFlyerLoggerFactory create(DependencyProvider<Context> contextProvider,
      DependencyProvider<SettingsDependency> settingsDependencyProvider,
      DependencyProvider<RepositoryDependency> repositoryDependencyProvider,
      DependencyProvider<CustomBTagBWRepository> customBTagBWRepositoryProvider,
      DependencyProvider<TrackerDependency> trackerDependencyProvider,
      DependencyProvider<RequestParamsDataSource> requestParamsDataSourceProvider,
      DependencyProvider<ApplicationSettingsDataSource> applicationSettingsDataSourceProvider,
      DependencyProvider<LoggerDependency> loggerDependencyProvider,
      DependencyProvider<FlagsRepository> flagsRepositoryProvider,
      DependencyProvider<SessionDependency> sessionDependencyProvider) {
    return new AppsFlyerLoggerFactory(contextProvider, settingsDependencyProvider, repositoryDependencyProvider, customBTagBWRepositoryProvider, trackerDependencyProvider, requestParamsDataSourceProvider, applicationSettingsDataSourceProvider, loggerDependencyProvider, flagsRepositoryProvider, sessionDependencyProvider);
  }

  /**
   * Takes resolved values rather than providers, so it can be called without a factory instance.
   * Only the settings argument stays a LazyDependency, which matches the module method's
   * signature.
   */
  public static AppsFlyerLogger provideAppsFlyerLogger(Context context,
      LazyDependency<SettingsDependency> settingsDependency, RepositoryDependency repositoryDependency,
      CustomBTagBWRepository customBTagBWRepository, TrackerDependency trackerDependency,
      RequestParamsDataSource requestParamsDataSource,
      ApplicationSettingsDataSource applicationSettingsDataSource,
      LoggerDependency loggerDependency, FlagsRepository flagsRepository,
      SessionDependency sessionDependency) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException before
    // anything is returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppsFlyerLogger(context, settingsDependency, repositoryDependency, customBTagBWRepository, trackerDependency, requestParamsDataSource, applicationSettingsDataSource, loggerDependency, flagsRepository, sessionDependency));
  }
}
