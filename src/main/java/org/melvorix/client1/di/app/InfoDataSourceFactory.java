/*
 * Supplies an InfoDataSource built from the Android Context by
 * AppModule.INSTANCE.provideInfoDataSource. The Context provider is only stored at construction.
 * Each get() resolves it and calls the module again, with nothing cached in the factory.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.melvorix.info.impl.data.InfoDataSource;

public final class InfoDataSourceFactory implements Factory<InfoDataSource> {
    public final Provider<Context> contextProvider;

    public InfoDataSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static InfoDataSourceFactory create(Provider<Context> contextProvider) {
        return new InfoDataSourceFactory(contextProvider);
    }

    public static InfoDataSource provideDataSource(Context context) {
        // A null result fails with a NullPointerException instead of entering the graph.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInfoDataSource(context));
    }

    @Override
    public InfoDataSource get() {
        return provideDataSource(contextProvider.get());
    }
}
