/*
 * Provides an EmptyService that needs no inputs, built by EmptyServiceModule's
 * provideEmptyService. The factory itself is a single shared instance reached through a nested
 * holder class.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import emptyservice.EmptyService;

public final class EmptyServiceFactory implements Factory<EmptyService> {

    /**
     * The nested holder is initialized by the JVM on first access, which creates the shared
     * factory once and without locking.
     */
    public static final class SingletonHolder {
        public static final EmptyServiceFactory INSTANCE = new EmptyServiceFactory();

        private SingletonHolder() {}

        public static EmptyServiceFactory getInstance() {
            return INSTANCE;
        }
    }

    public static EmptyServiceFactory create() {
        return SingletonHolder.getInstance();
    }

    /**
     * Calls the module again on each call; only the factory object is shared.
     */
    public static EmptyService provideInstance() {
        return Preconditions.checkNotNullFromProvides(EmptyServiceModule.INSTANCE.provideEmptyService());
    }

    @Override
    public EmptyService get() {
        return provideInstance();
    }
}
