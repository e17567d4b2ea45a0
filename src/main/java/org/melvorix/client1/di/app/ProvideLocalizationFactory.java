/*
 * Supplies Localization from LocalizationProvides.INSTANCE.provideLocalization(), which is a
 * different module object from the AppModule variants the sibling factories use. It needs no
 * inputs, so a single lazily built factory serves every caller.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvorix.onexlocalization.Localization;

public final class ProvideLocalizationFactory implements Factory<Localization> {

    /**
     * The JVM builds INSTANCE when this class is first touched through instance(), and only once.
     */
    public static final class InstanceHolder {
        public static final ProvideLocalizationFactory INSTANCE = new ProvideLocalizationFactory();

        private InstanceHolder() {
        }

        public static ProvideLocalizationFactory instance() {
            return INSTANCE;
        }
    }

    public static ProvideLocalizationFactory create() {
        return InstanceHolder.instance();
    }

    public static Localization provideInstance() {
        // Null from provideLocalization becomes a NullPointerException; nothing is cached here.
        return Preconditions.checkNotNullFromProvides(LocalizationProvides.INSTANCE.provideLocalization());
    }

    @Override
    public Localization get() {
        return provideInstance();
    }
}
