/*
 * Produces a ServiceBinding from a ServiceBindingSource through ServiceBindingModule's
 * provideServiceBinding. Only the provider of the source is stored. Every get() fetches the source
 * again and passes it to the static provideInstance for construction and a null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import bindingsource.ServiceBindingSource;
import binding.ServiceBinding;
import providers.InstanceProvider;

public final class ServiceBindingFactory implements Factory<ServiceBinding> {
    public final InstanceProvider<ServiceBindingSource> provider;

    public ServiceBindingFactory(InstanceProvider<ServiceBindingSource> provider) {
        this.provider = provider;
    }

    public static ServiceBindingFactory create(InstanceProvider<ServiceBindingSource> provider) {
        return new ServiceBindingFactory(provider);
    }

    /**
     * A null from provideServiceBinding turns into a NullPointerException via
     * checkNotNullFromProvides.
     */
    public static ServiceBinding provideInstance(ServiceBindingSource source) {
        return Preconditions.checkNotNullFromProvides(ServiceBindingModule.INSTANCE.provideServiceBinding(source));
    }

    @Override
    public ServiceBinding get() {
        return provideInstance(this.provider.get());
    }
}
