/*
 * Builds a LolPostGameStatScreenFactory by taking an AdapterSourceAlt from the stored provider and
 * handing it to AdapterModule's provideAdapter. get() asks the provider for its input again on
 * every call, and the module's result is null-checked before it is returned.
 */
package app.di2;

import adapters.AdapterSourceAlt;
import statistic.lol.LolPostGameStatScreenFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class AdapterFactory implements Factory<LolPostGameStatScreenFactory> {
    public final InstanceProvider<AdapterSourceAlt> provider;

    public AdapterFactory(InstanceProvider<AdapterSourceAlt> provider) {
        this.provider = provider;
    }

    public static AdapterFactory create(InstanceProvider<AdapterSourceAlt> provider) {
        return new AdapterFactory(provider);
    }

    /**
     * Static so other code can build the value from an AdapterSourceAlt it already holds; a null
     * from provideAdapter makes checkNotNullFromProvides throw NullPointerException.
     */
    public static LolPostGameStatScreenFactory provideInstance(AdapterSourceAlt adapterSourceAlt) {
        return Preconditions.checkNotNullFromProvides(AdapterModule.INSTANCE.provideAdapter(adapterSourceAlt));
    }

    @Override
    public LolPostGameStatScreenFactory get() {
        return provideInstance(this.provider.get());
    }
}
