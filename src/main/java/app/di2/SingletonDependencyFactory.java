/*
 * Provides a SystemDependency that needs no inputs, built by ConfigModule's
 * provideSystemDependency. The factory object is one shared instance held in a nested class. Every
 * caller of create() receives that same factory.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import systemdeps.SystemDependency;

public final class SingletonDependencyFactory implements Factory<SystemDependency> {

    /**
     * Loading this nested class creates INSTANCE once; the JVM's class initialization makes that
     * thread-safe without explicit locking.
     */
    public static final class SingletonHolder {
        public static final SingletonDependencyFactory INSTANCE = new SingletonDependencyFactory();

        private SingletonHolder() {}

        public static SingletonDependencyFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SingletonDependencyFactory create() {
        return SingletonHolder.getInstance();
    }

    /**
     * Invokes the module on each call, so sharing the factory does not by itself share the
     * SystemDependency.
     */
    public static SystemDependency provideInstance() {
        return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideSystemDependency());
    }

    @Override
    public SystemDependency get() {
        return provideInstance();
    }
}
