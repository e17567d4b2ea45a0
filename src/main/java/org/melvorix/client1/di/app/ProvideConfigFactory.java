/*
 * Supplies ConfigService objects from AppModuleProviders.INSTANCE.provideConfigService(), which
 * needs no inputs, so create() always returns the one holder-owned factory.
 */
package org.melvorix.client1.di.app;

import referraldata.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideConfigFactory implements Factory<ConfigService> {

    /**
     * INSTANCE is built on first access to this class, which happens through instance() and thus
     * through create().
     */
    public static final class InstanceHolder {
        public static final ProvideConfigFactory INSTANCE = new ProvideConfigFactory();

        private InstanceHolder() {
        }

        public static ProvideConfigFactory instance() {
            return INSTANCE;
        }
    }

    public static ProvideConfigFactory create() {
        return InstanceHolder.instance();
    }

    public static ConfigService provideInstance() {
        // A null from the module becomes a NullPointerException, and nothing is cached, so each
        // get() makes a fresh module call.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideConfigService());
    }

    @Override
    public ConfigService get() {
        return provideInstance();
    }
}
