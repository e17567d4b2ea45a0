/*
 * Builds a PreferencesService from an Android Context via
 * AppModule.INSTANCE.providePreferencesService. The Context is held as a provider and is fetched
 * only when get() runs, again on each call.
 */
package org.melvorix.client1.di.app;

import prefs.PreferencesService;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreferencesFactory implements Factory<PreferencesService> {
    public final inject.Provider<Context> provider;

    public ProvidePreferencesFactory(inject.Provider<Context> provider) {
        this.provider = provider;
    }

    public static ProvidePreferencesFactory create(inject.Provider<Context> provider) {
        return new ProvidePreferencesFactory(provider);
    }

    public static PreferencesService provideInstance(Context context) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
        // consumers never receive null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesService(context));
    }

    @Override
    public PreferencesService get() {
        return provideInstance(this.provider.get());
    }
}
