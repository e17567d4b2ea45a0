/*
 * Supplies AnalyticsService objects by calling AppModule.INSTANCE.provideAnalyticsService(), which
 * takes no inputs, so one shared factory object serves every caller of create().
 */
package org.melvorix.client1.di.app;

import analytics.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsFactory implements Factory<AnalyticsService> {

    /**
     * Lazy holder: the JVM initializes this nested class, and so builds INSTANCE, only when
     * instance() is first called, and class-initialization locking keeps it to a single object.
     */
    public static final class InstanceHolder {
        public static final ProvideAnalyticsFactory INSTANCE = new ProvideAnalyticsFactory();

        private InstanceHolder() {
        }

        public static ProvideAnalyticsFactory instance() {
            return INSTANCE;
        }
    }

    public static ProvideAnalyticsFactory create() {
        return InstanceHolder.instance();
    }

    public static AnalyticsService provideInstance() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // get() never hands out null; the factory keeps no result, so each call reaches the module
        // again.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsService());
    }

    @Override
    public AnalyticsService get() {
        return provideInstance();
    }
}
