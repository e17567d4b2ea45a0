/*
 * Supplies a LoggerStore from AppModuleProviders.INSTANCE.provideLoggerStore, which takes no
 * inputs; get() just delegates to the static method.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logger.LoggerStore;

public final class LoggerStoreFactory implements Factory<LoggerStore> {
    /**
     * The factory is stateless, so every create() returns the one instance from InstanceHolder.
     */
    public static LoggerStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    public static LoggerStore provideStore() {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideLoggerStore());
    }

    @Override
    public LoggerStore get() {
        return provideStore();
    }

    public static final class InstanceHolder {
        public static final LoggerStoreFactory INSTANCE = new LoggerStoreFactory();

        private InstanceHolder() {
        }

        public static LoggerStoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
