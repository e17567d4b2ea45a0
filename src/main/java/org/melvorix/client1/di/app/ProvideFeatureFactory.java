/*
 * Supplies ToggleSubjects from AppModuleProviders.INSTANCE.provideToggleSubjects() with no inputs,
 * so one factory object, created lazily by its holder class, serves every create() call.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import betting.ToggleSubjects;

public final class ProvideFeatureFactory implements Factory<ToggleSubjects> {

    /**
     * The holder class is initialized, and INSTANCE built, only when instance() is first reached,
     * with the JVM making sure only one is created.
     */
    public static final class InstanceHolder {
        public static final ProvideFeatureFactory INSTANCE = new ProvideFeatureFactory();

        private InstanceHolder() {
        }

        public static ProvideFeatureFactory instance() {
            return INSTANCE;
        }
    }

    public static ProvideFeatureFactory create() {
        return InstanceHolder.instance();
    }

    public static ToggleSubjects provideInstance() {
        // Null from the module throws NullPointerException; every get() calls the module again.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideToggleSubjects());
    }

    @Override
    public ToggleSubjects get() {
        return provideInstance();
    }
}
