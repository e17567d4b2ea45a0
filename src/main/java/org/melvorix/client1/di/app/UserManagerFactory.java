/*
 * Builds a OneXCoreService from a BalanceDependency, a RequestParamsDataSource, a FlagsRepository
 * and a UserInteractor. These are fetched from providers in that order on each get() call and
 * passed to AppModule.INSTANCE.provideUserManager. The result is the input type that
 * ServiceProviderFactory consumes. No value is cached, so every get() repeats the four lookups and
 * the module call, and a provider that throws stops the rest from being asked.
 */
package org.melvorix.client1.di.app;

import datasource.BalanceDependency;
import requestparams.RequestParamsDataSource;

import com.melvorix.onexcore.OneXCoreService;
import com.melvorix.onexuser.domain.user.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flags.FlagsRepository;

import inject.DependencyProvider;

public final class UserManagerFactory implements Factory<OneXCoreService> {
  /**
   * This is datasource.BalanceDependency, a different type from the appconfig.BalanceDependency
   * that RepositoryFactory takes, so a provider for one cannot be passed in for the other.
   */
  public final DependencyProvider<BalanceDependency> balanceDependencyProvider;

  public final DependencyProvider<RequestParamsDataSource> requestParamsDataSourceProvider;

  public final DependencyProvider<FlagsRepository> flagsRepositoryProvider;

  public final DependencyProvider<UserInteractor> userInteractorProvider;

  public UserManagerFactory(DependencyProvider<BalanceDependency> balanceDependencyProvider,
      DependencyProvider<RequestParamsDataSource> requestParamsDataSourceProvider,
      DependencyProvider<FlagsRepository> flagsRepositoryProvider,
      DependencyProvider<UserInteractor> userInteractorProvider) {
    this.balanceDependencyProvider = balanceDependencyProvider;
    this.requestParamsDataSourceProvider = requestParamsDataSourceProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public OneXCoreService get() {
    return provideUserManager(balanceDependencyProvider.get(), requestParamsDataSourceProvider.get(), flagsRepositoryProvider.get(), userInteractorProvider.get());
  }

  public static UserManagerFactory create(DependencyProvider<BalanceDependency> balanceDependencyProvider,
      DependencyProvider<RequestParamsDataSource> requestParamsDataSourceProvider,
      DependencyProvider<FlagsRepository> flagsRepositoryProvider,
      DependencyProvider<UserInteractor> userInteractorProvider) {
    return new UserManagerFactory(balanceDependencyProvider, requestParamsDataSourceProvider, flagsRepositoryProvider, userInteractorProvider);
  }

  public static OneXCoreService provideUserManager(BalanceDependency balanceDependency,
      RequestParamsDataSource requestParamsDataSource, FlagsRepository flagsRepository,
      UserInteractor userInteractor) {
    // A null OneXCoreService from the module throws a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserManager(balanceDependency, requestParamsDataSource, flagsRepository, userInteractor));
  }
}
