/*
 * Turns a RawDataSource into the DataSource used by the graph through DataSourceModule's
 * provideDataSource. get() asks the provider for the raw source on each call. The module's result
 * is null-checked before it is returned.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rawdata.RawDataSource;
import datasource.DataSource;
import providers.InstanceProvider;

public final class DataSourceFactory implements Factory<DataSource> {
    public final InstanceProvider<RawDataSource> provider;

    public DataSourceFactory(InstanceProvider<RawDataSource> provider) {
        this.provider = provider;
    }

    public static DataSourceFactory create(InstanceProvider<RawDataSource> provider) {
        return new DataSourceFactory(provider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when provideDataSource yields null.
     */
    public static DataSource provideInstance(RawDataSource dataSource) {
        return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDataSource(dataSource));
    }

    @Override
    public DataSource get() {
        return provideInstance(this.provider.get());
    }
}
