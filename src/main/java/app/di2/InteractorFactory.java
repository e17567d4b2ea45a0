/*
 * Creates an Interactor from an InteractorSource through InteractorModule's provideInteractor.
 * Only the provider of the source is stored. Every get() fetches the current source from it and
 * routes that source through the static provideInstance.
 */
package app.di2;

import interactorsource.InteractorSource;
import interactor.Interactor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class InteractorFactory implements Factory<Interactor> {
    public final InstanceProvider<InteractorSource> provider;

    public InteractorFactory(InstanceProvider<InteractorSource> provider) {
        this.provider = provider;
    }

    public static InteractorFactory create(InstanceProvider<InteractorSource> provider) {
        return new InteractorFactory(provider);
    }

    /**
     * A null result from provideInteractor becomes a NullPointerException via
     * checkNotNullFromProvides rather than a returned null.
     */
    public static Interactor provideInstance(InteractorSource interactorSource) {
        return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideInteractor(interactorSource));
    }

    @Override
    public Interactor get() {
        return provideInstance(this.provider.get());
    }
}
