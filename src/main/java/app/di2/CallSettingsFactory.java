/*
 * Produces CallSettings from a CallSettingsSource through CallSettingsModule's
 * provideCallSettings. The factory keeps only the provider of the source. Each get() fetches a
 * fresh source value from it and passes that value through the static provideInstance path.
 */
package app.di2;

import callsettingssource.CallSettingsSource;
import callsettings.CallSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class CallSettingsFactory implements Factory<CallSettings> {
    public final InstanceProvider<CallSettingsSource> provider;

    public CallSettingsFactory(InstanceProvider<CallSettingsSource> provider) {
        this.provider = provider;
    }

    public static CallSettingsFactory create(InstanceProvider<CallSettingsSource> provider) {
        return new CallSettingsFactory(provider);
    }

    /**
     * If provideCallSettings returns null, checkNotNullFromProvides throws NullPointerException
     * instead of passing the null on.
     */
    public static CallSettings provideInstance(CallSettingsSource source) {
        return Preconditions.checkNotNullFromProvides(CallSettingsModule.INSTANCE.provideCallSettings(source));
    }

    @Override
    public CallSettings get() {
        return provideInstance(this.provider.get());
    }
}
