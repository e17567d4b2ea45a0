/*
 * Supplies a Service from a ServiceSource by calling provideService on DeleteOrderUseCase's shared
 * INSTANCE. get() fetches the ServiceSource from its provider on each call. The result is
 * null-checked before it is returned.
 */
package app.di2;

import servicesource.ServiceSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import service.Service;
import providers.InstanceProvider;

public final class ServiceFactory implements Factory<Service> {
    public final InstanceProvider<ServiceSource> provider;

    public ServiceFactory(InstanceProvider<ServiceSource> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(InstanceProvider<ServiceSource> provider) {
        return new ServiceFactory(provider);
    }

    /**
     * Static so a caller holding a ServiceSource can build the Service directly;
     * checkNotNullFromProvides throws on null.
     */
    public static Service provideInstance(ServiceSource serviceSource) {
        return Preconditions.checkNotNullFromProvides(DeleteOrderUseCase.INSTANCE.provideService(serviceSource));
    }

    @Override
    public Service get() {
        return provideInstance(this.provider.get());
    }
}
