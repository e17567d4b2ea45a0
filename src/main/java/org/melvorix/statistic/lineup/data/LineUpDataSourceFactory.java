/*
 * Builds StatisticLineUpDataSource instances for the injection graph. get() resolves a
 * ServiceGenerator from the stored provider at call time and passes it to newInstance, which calls
 * the constructor directly.
 */
package org.melvorix.statistic.lineup.data;

import dagger.internal.Factory;
import network.ServiceGenerator;
import javax.inject.Provider;

public final class LineUpDataSourceFactory implements Factory<StatisticLineUpDataSource> {
  public final Provider<ServiceGenerator> apiProvider;

  public LineUpDataSourceFactory(Provider<ServiceGenerator> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StatisticLineUpDataSource get() {
    // The provider is resolved again on every call, and this factory keeps no instance of its own.
    return newInstance(apiProvider.get());
  }

  public static LineUpDataSourceFactory create(Provider<ServiceGenerator> apiProvider) {
    return new LineUpDataSourceFactory(apiProvider);
  }

  public static StatisticLineUpDataSource newInstance(ServiceGenerator api) {
    return new StatisticLineUpDataSource(api);
  }
}
