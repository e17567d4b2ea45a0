/*
 * Produces a ResultProvider from a ProviderSource through GatewayModule's provideGateway. get()
 * pulls the source from the stored provider each time it is called. It then delegates to the
 * static provideInstance, which rejects a null result.
 */
package app.di2;

import app.zentalio.api.ResultProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;
import providersource.ProviderSource;

public final class GatewayFactory implements Factory<ResultProvider> {
    public final InstanceProvider<ProviderSource> provider;

    public GatewayFactory(InstanceProvider<ProviderSource> provider) {
        this.provider = provider;
    }

    public static GatewayFactory create(InstanceProvider<ProviderSource> provider) {
        return new GatewayFactory(provider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideGateway returns null.
     */
    public static ResultProvider provideInstance(ProviderSource source) {
        return Preconditions.checkNotNullFromProvides(GatewayModule.INSTANCE.provideGateway(source));
    }

    @Override
    public ResultProvider get() {
        return provideInstance(this.provider.get());
    }
}
