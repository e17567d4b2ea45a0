/*
 * Supplies GameDependency from AppModuleProviders.INSTANCE.provideGameDependency(), which has no
 * inputs, so create() always returns the single factory held by InstanceHolder.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import request.GameDependency;

public final class ProvideServiceFactory implements Factory<GameDependency> {

    /**
     * The nested class is initialized, and INSTANCE built, only on first use of instance(), with
     * the JVM allowing only one.
     */
    public static final class InstanceHolder {
        public static final ProvideServiceFactory INSTANCE = new ProvideServiceFactory();

        private InstanceHolder() {
        }

        public static ProvideServiceFactory instance() {
            return INSTANCE;
        }
    }

    public static ProvideServiceFactory create() {
        return InstanceHolder.instance();
    }

    public static GameDependency provideInstance() {
        // Null from the module throws NullPointerException; each get() calls the module afresh.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideGameDependency());
    }

    @Override
    public GameDependency get() {
        return provideInstance();
    }
}
