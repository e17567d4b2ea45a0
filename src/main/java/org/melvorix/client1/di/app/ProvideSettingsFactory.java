/*
 * Supplies SettingsService from AppModule.INSTANCE.provideSettingsService(), which needs no
 * inputs, so one shared factory built by its holder class serves every create() call.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import settings.SettingsService;

public final class ProvideSettingsFactory implements Factory<SettingsService> {

    /**
     * INSTANCE is built the first time instance() touches this class; the JVM's
     * class-initialization locking prevents a second one.
     */
    public static final class InstanceHolder {
        public static final ProvideSettingsFactory INSTANCE = new ProvideSettingsFactory();

        private InstanceHolder() {
        }

        public static ProvideSettingsFactory instance() {
            return INSTANCE;
        }
    }

    public static ProvideSettingsFactory create() {
        return InstanceHolder.instance();
    }

    public static SettingsService provideInstance() {
        // Null from the module becomes a NullPointerException; the result is not cached.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsService());
    }

    @Override
    public SettingsService get() {
        return provideInstance();
    }
}
