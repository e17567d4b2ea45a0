/*
 * Provides a ProviderAdapter built from an AdapterSource by AdapterModule's
 * provideProviderAdapter. The factory keeps only the provider of the source. Each get() fetches
 * that source again and hands it to the static provideInstance.
 */
package app.di2;

import adapters.AdapterSource;
import provideradapter.ProviderAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class ProviderAdapterFactory implements Factory<ProviderAdapter> {
    public final InstanceProvider<AdapterSource> provider;

    public ProviderAdapterFactory(InstanceProvider<AdapterSource> provider) {
        this.provider = provider;
    }

    public static ProviderAdapterFactory create(InstanceProvider<AdapterSource> provider) {
        return new ProviderAdapterFactory(provider);
    }

    /**
     * If provideProviderAdapter returns null, checkNotNullFromProvides throws NullPointerException
     * rather than passing the null on.
     */
    public static ProviderAdapter provideInstance(AdapterSource adapterSource) {
        return Preconditions.checkNotNullFromProvides(AdapterModule.INSTANCE.provideProviderAdapter(adapterSource));
    }

    @Override
    public ProviderAdapter get() {
        return provideInstance(this.provider.get());
    }
}
