/*
 * Supplies a RemoteSource built from a RemoteDataSource by RemoteSourceModule's
 * provideRemoteSource. get() requests the RemoteDataSource from the provider on each call. It then
 * routes the source through the static provideInstance.
 */
package app.di2;

import sources.RemoteDataSource;
import remote.RemoteSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class RemoteSourceFactory implements Factory<RemoteSource> {
    public final InstanceProvider<RemoteDataSource> provider;

    public RemoteSourceFactory(InstanceProvider<RemoteDataSource> provider) {
        this.provider = provider;
    }

    public static RemoteSourceFactory create(InstanceProvider<RemoteDataSource> provider) {
        return new RemoteSourceFactory(provider);
    }

    /**
     * Usable without a factory instance when the RemoteDataSource is already at hand; a null
     * module result makes checkNotNullFromProvides throw.
     */
    public static RemoteSource provideInstance(RemoteDataSource remoteDataSource) {
        return Preconditions.checkNotNullFromProvides(RemoteSourceModule.INSTANCE.provideRemoteSource(remoteDataSource));
    }

    @Override
    public RemoteSource get() {
        return provideInstance(this.provider.get());
    }
}
