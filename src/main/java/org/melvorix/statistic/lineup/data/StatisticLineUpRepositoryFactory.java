/*
 * Assembles StatisticLineUpRepositoryImpl from three providers. create and the constructor only
 * store them, without resolving any. get() resolves all three on every call and hands them to
 * newInstance, which invokes the repository constructor, so nothing is built until get() runs.
 */
package org.melvorix.statistic.lineup.data;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;
import requestparams.RequestParamsDataSource;

public final class StatisticLineUpRepositoryFactory implements Factory<StatisticLineUpRepositoryImpl> {
  public final Provider<CoroutineDispatchers> serviceProvider;

  public final Provider<StatisticLineUpDataSource> dataSourceProvider;

  public final Provider<RequestParamsDataSource> mapperProvider;

  public StatisticLineUpRepositoryFactory(Provider<CoroutineDispatchers> serviceProvider,
      Provider<StatisticLineUpDataSource> dataSourceProvider,
      Provider<RequestParamsDataSource> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StatisticLineUpRepositoryImpl get() {
    // Values bind by position, so this order has to track newInstance and the repository
    // constructor parameter for parameter.
    return newInstance(serviceProvider.get(), dataSourceProvider.get(), mapperProvider.get());
  }

  public static StatisticLineUpRepositoryFactory create(
      Provider<CoroutineDispatchers> serviceProvider,
      Provider<StatisticLineUpDataSource> dataSourceProvider,
      Provider<RequestParamsDataSource> mapperProvider) {
    return new StatisticLineUpRepositoryFactory(serviceProvider, dataSourceProvider, mapperProvider);
  }

  public static StatisticLineUpRepositoryImpl newInstance(CoroutineDispatchers service,
      StatisticLineUpDataSource dataSource, RequestParamsDataSource mapper) {
    // Direct path for callers that already hold the three dependencies, skipping the providers
    // entirely.
    return new StatisticLineUpRepositoryImpl(service, dataSource, mapper);
  }
}
