/*
 * Supplies a UtilsService built from a ConnectivityExtension by
 * AppModule.INSTANCE.provideUtilsService. The provider is kept until get(), which resolves it and
 * calls the module again on every invocation, caching nothing.
 */
package org.melvorix.client1.di.app;

import com.melvorix.onexcore.utils.ext.ConnectivityExtension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import utils.UtilsService;

public final class UtilsServiceFactory implements Factory<UtilsService> {
    public final Provider<ConnectivityExtension> utilsProvider;

    public UtilsServiceFactory(Provider<ConnectivityExtension> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    public static UtilsServiceFactory create(Provider<ConnectivityExtension> utilsProvider) {
        return new UtilsServiceFactory(utilsProvider);
    }

    public static UtilsService provideService(ConnectivityExtension utils) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUtilsService(utils));
    }

    @Override
    public UtilsService get() {
        return provideService(utilsProvider.get());
    }
}
