/*
 * Supplies a GamesDataSource from AppModuleProviders.INSTANCE with no inputs, and shares one
 * factory object through SingletonHolder.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvorix.core.data.data_source.GamesDataSource;

public final class GamesDataSourceFactory implements Factory<GamesDataSource> {
  @Override
  public GamesDataSource get() {
    return provideGamesDataSource();
  }

  /**
   * Repeated calls return the same factory, but each get() on it still invokes the module method.
   * Sharing the factory does not by itself share the data source.
   */
  public static GamesDataSourceFactory create() {
    return SingletonHolder.getInstance();
  }

  public static GamesDataSource provideGamesDataSource() {
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideGamesDataSource());
  }

  public static final class SingletonHolder {
    public static final GamesDataSourceFactory INSTANCE = new GamesDataSourceFactory();

    private SingletonHolder() {
    }

    public static GamesDataSourceFactory getInstance() {
      return INSTANCE;
    }
  }
}
