/*
 * Builds an ApplicationSettingsDataSource from the Android Context through
 * AppModule.INSTANCE.provideApplicationSettingsDataSource. The Context is resolved on each get(),
 * and each call reaches the module method anew, so whether instances are shared is up to the
 * module or an enclosing scope.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import settings.ApplicationSettingsDataSource;

import javax.inject.Provider;

public final class ContextApiServiceFactory implements Factory<ApplicationSettingsDataSource> {
    public final Provider<Context> contextProvider;

    public ContextApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextApiServiceFactory create(Provider<Context> contextProvider) {
        return new ContextApiServiceFactory(contextProvider);
    }

    public static ApplicationSettingsDataSource provideService(Context context) {
        // A null from the module surfaces as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationSettingsDataSource(context));
    }

    @Override
    public ApplicationSettingsDataSource get() {
        return provideService(contextProvider.get());
    }
}
