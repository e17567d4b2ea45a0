/*
 * Supplies a CacheTrackRepository built from a ConfigSource by ConfigModule's
 * provideTrackRepository. get() fetches the ConfigSource from the provider on each call. The
 * static provideInstance can be used directly with a source the caller already has.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import config.ConfigSource;
import track.CacheTrackRepository;
import providers.InstanceProvider;

public final class ClientConfigFactory implements Factory<CacheTrackRepository> {
    public final InstanceProvider<ConfigSource> provider;

    public ClientConfigFactory(InstanceProvider<ConfigSource> provider) {
        this.provider = provider;
    }

    public static ClientConfigFactory create(InstanceProvider<ConfigSource> provider) {
        return new ClientConfigFactory(provider);
    }

    /**
     * Fails with NullPointerException, through checkNotNullFromProvides, if the module hands back
     * null.
     */
    public static CacheTrackRepository provideInstance(ConfigSource config) {
        return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideTrackRepository(config));
    }

    @Override
    public CacheTrackRepository get() {
        return provideInstance(this.provider.get());
    }
}
