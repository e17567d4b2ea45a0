/*
 * Supplies a CoreDataSource from AppModuleProviders.INSTANCE.provideCoreDataSource, which takes no
 * inputs. The factory has no state, so create() always returns the one instance kept in
 * InstanceHolder.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvorix.core.data.data_source.CoreDataSource;

public final class DataSourceFactory implements Factory<CoreDataSource> {
    public static DataSourceFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CoreDataSource provideDataSource() {
        // A null data source becomes a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideCoreDataSource());
    }

    @Override
    public CoreDataSource get() {
        return provideDataSource();
    }

    /**
     * This uses the holder-class idiom: the JVM creates INSTANCE when this nested class is first
     * used, which gives lazy creation without explicit locking.
     */
    public static final class InstanceHolder {
        public static final DataSourceFactory INSTANCE = new DataSourceFactory();

        private InstanceHolder() {
        }

        public static DataSourceFactory getInstance() {
            return INSTANCE;
        }
    }
}
