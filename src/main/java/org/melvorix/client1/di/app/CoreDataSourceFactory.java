/*
 * Supplies a CoreDataSource from AppModuleProviders.INSTANCE with no inputs. Because the factory
 * holds no state, create hands out the one instance kept in SingletonHolder.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvorix.core.data.data_source.CoreDataSource;

public final class CoreDataSourceFactory implements Factory<CoreDataSource> {
  @Override
  public CoreDataSource get() {
    return provideCoreDataSource();
  }

  public static CoreDataSourceFactory create() {
    return SingletonHolder.getInstance();
  }

  /**
   * This method is static, so callers can obtain the data source without any factory object. A
   * null result from the module throws a NullPointerException.
   */
  public static CoreDataSource provideCoreDataSource() {
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideCoreDataSource());
  }

  public static final class SingletonHolder {
    public static final CoreDataSourceFactory INSTANCE = new CoreDataSourceFactory();

    private SingletonHolder() {
    }

    public static CoreDataSourceFactory getInstance() {
      return INSTANCE;
    }
  }
}
