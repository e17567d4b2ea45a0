/*
 * Supplies an OnexDatabase built from the Android Context by
 * AppModuleProviders.INSTANCE.provideOnexDatabase. Each get() resolves the Context and calls the
 * module again. This factory does not cache, so any single-instance guarantee must come from the
 * module or a scoped wrapper.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.melvorix.onexdatabase.OnexDatabase;

public final class DatabaseFactory implements Factory<OnexDatabase> {
    public final Provider<Context> contextProvider;

    public DatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(Provider<Context> contextProvider) {
        return new DatabaseFactory(contextProvider);
    }

    public static OnexDatabase provideDatabase(Context context) {
        // A null database is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideOnexDatabase(context));
    }

    @Override
    public OnexDatabase get() {
        return provideDatabase(contextProvider.get());
    }
}
