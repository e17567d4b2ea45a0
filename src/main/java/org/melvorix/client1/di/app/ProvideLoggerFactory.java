/*
 * Supplies LoggerService from AppModuleProviders.INSTANCE.provideLoggerService(), which needs no
 * inputs, so create() returns one shared factory.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logger.LoggerService;

public final class ProvideLoggerFactory implements Factory<LoggerService> {

    /**
     * Initialization-on-demand holder: INSTANCE exists only after the first call to instance(),
     * and the JVM creates it exactly once.
     */
    public static final class InstanceHolder {
        public static final ProvideLoggerFactory INSTANCE = new ProvideLoggerFactory();

        private InstanceHolder() {
        }

        public static ProvideLoggerFactory instance() {
            return INSTANCE;
        }
    }

    public static ProvideLoggerFactory create() {
        return InstanceHolder.instance();
    }

    public static LoggerService provideInstance() {
        // A null return throws NullPointerException, and each get() calls the module again.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideLoggerService());
    }

    @Override
    public LoggerService get() {
        return provideInstance();
    }
}
