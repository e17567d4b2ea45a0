/*
 * Supplies a GeoLocalDataSource from AppModuleProviders.INSTANCE.provideGeoLocalDataSource, which
 * needs no inputs. Every create call reuses the single factory object kept in SingletonHolder.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvorix.client1.geo.impl.data.datasource.local.GeoLocalDataSource;

public final class GeoLocalDataSourceFactory implements Factory<GeoLocalDataSource> {
  @Override
  public GeoLocalDataSource get() {
    return provideGeoLocalDataSource();
  }

  public static GeoLocalDataSourceFactory create() {
    return SingletonHolder.getInstance();
  }

  public static GeoLocalDataSource provideGeoLocalDataSource() {
    // A null result from the module is rejected with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideGeoLocalDataSource());
  }

  public static final class SingletonHolder {
    public static final GeoLocalDataSourceFactory INSTANCE = new GeoLocalDataSourceFactory();

    private SingletonHolder() {
    }

    public static GeoLocalDataSourceFactory getInstance() {
      return INSTANCE;
    }
  }
}
