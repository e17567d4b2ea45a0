/*
 * Supplies a ContextStore from the Android Context through
 * AppModuleProviders.INSTANCE.provideContextStore. The Context provider is held but not resolved
 * until get(), which runs the whole chain on each call.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import datasource.ContextStore;

import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<ContextStore> {
    public final Provider<Context> contextProvider;

    public ContextStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStoreFactory create(Provider<Context> contextProvider) {
        return new ContextStoreFactory(contextProvider);
    }

    public static ContextStore provideStore(Context context) {
        // Rejects a null store with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideContextStore(context));
    }

    @Override
    public ContextStore get() {
        return provideStore(contextProvider.get());
    }
}
