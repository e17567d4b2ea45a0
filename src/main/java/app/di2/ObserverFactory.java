/*
 * Produces an Observer from an ObserverSource through ObserverModule's provideObserver. Each get()
 * resolves the source from the provider and passes it to the static provideInstance, which
 * null-checks the result.
 */
package app.di2;

import observersource.ObserverSource;
import observer.Observer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class ObserverFactory implements Factory<Observer> {
    public final InstanceProvider<ObserverSource> provider;

    public ObserverFactory(InstanceProvider<ObserverSource> provider) {
        this.provider = provider;
    }

    public static ObserverFactory create(InstanceProvider<ObserverSource> provider) {
        return new ObserverFactory(provider);
    }

    /**
     * A null from provideObserver raises NullPointerException through checkNotNullFromProvides.
     */
    public static Observer provideInstance(ObserverSource source) {
        return Preconditions.checkNotNullFromProvides(ObserverModule.INSTANCE.provideObserver(source));
    }

    @Override
    public Observer get() {
        return provideInstance(this.provider.get());
    }
}
