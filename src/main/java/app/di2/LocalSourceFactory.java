/*
 * Supplies a LocalSource built from a LocalDataSource by RemoteSourceModule's provideLocalSource.
 * get() requests the LocalDataSource from the provider on each call. The module's output is
 * checked for null before it is returned.
 */
package app.di2;

import sources.LocalDataSource;
import local.LocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class LocalSourceFactory implements Factory<LocalSource> {
    public final InstanceProvider<LocalDataSource> provider;

    public LocalSourceFactory(InstanceProvider<LocalDataSource> provider) {
        this.provider = provider;
    }

    public static LocalSourceFactory create(InstanceProvider<LocalDataSource> provider) {
        return new LocalSourceFactory(provider);
    }

    /**
     * Static so a caller holding a LocalDataSource can skip the provider; checkNotNullFromProvides
     * throws on a null result.
     */
    public static LocalSource provideInstance(LocalDataSource localDataSource) {
        return Preconditions.checkNotNullFromProvides(RemoteSourceModule.INSTANCE.provideLocalSource(localDataSource));
    }

    @Override
    public LocalSource get() {
        return provideInstance(this.provider.get());
    }
}
